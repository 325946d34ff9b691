/*
 * Saves the images on the IO dispatcher, then finalizes the view model's state on the main thread.
 */
package app.compress.result

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveImagesCoroutine(
    viewModel: ResultViewModel,
    context: Context,
    images: List<Any>

) {
    // Save failures are swallowed, so finalizeStateCoroutine always runs on the main thread
    // afterwards.
    withContext(Dispatchers.IO) {
        val saveImages = SaveImagesAction(images, context, viewModel)
        try {
            saveImages.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nested inside the IO block, so saveImagesCoroutine returns only after the completion
        // step has run.
        withContext(Dispatchers.Main) {
            finalizeStateCoroutine(viewModel)
        }
    }
}

/** Runs CompletedStateContinuation's body: the save is done. */
internal fun finalizeStateCoroutine(viewModel: ResultViewModel) {
    // invokeSuspend is called directly with Unit and no completion, so the body runs at once on
    // the calling thread.
    CompletedStateContinuation(viewModel, null).invokeSuspend(Unit)
}
