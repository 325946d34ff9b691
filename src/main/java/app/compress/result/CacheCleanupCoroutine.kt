package app.compress.result

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cacheCleanupCoroutine(
    store: ResultViewModel,
    context: Context,
    indexData: List<Any>

) {
    // Cleanup failures are swallowed, so finalizeStateCoroutine always runs on the main thread
    // afterwards.
    withContext(Dispatchers.IO) {
        val cleaner = CacheCleaner(indexData, context, store)
        try {
            cleaner.clean()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            finalizeStateCoroutine(store)
        }
    }
}
