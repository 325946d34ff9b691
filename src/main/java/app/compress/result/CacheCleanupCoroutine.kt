package app.compress.result

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cacheCleanupCoroutine(
    store: ResultViewModel,
    context: Context,
    indexData: List<Any>

) {
    // Save failures are swallowed, so finalizeStateCoroutine always runs on the main thread
    // afterwards.
    withContext(Dispatchers.IO) {
        val cleaner = SaveImagesAction(indexData, context, store)
        try {
            cleaner.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            finalizeStateCoroutine(store)
        }
    }
}

/** Runs CompletedStateContinuation's body: the save is done. */
internal fun finalizeStateCoroutine(store: ResultViewModel) {
    CompletedStateContinuation(store, null).invokeSuspend(Unit)
}
