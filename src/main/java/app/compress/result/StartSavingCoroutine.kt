/*
 * Starts the result screen's save: the state becomes WORDING, then saveImagesCoroutine does the IO
 * work and the completion step.
 */
package app.compress.result

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import types.ConvertState

internal suspend fun startSavingCoroutine(
    viewModel: ResultViewModel,
    images: List<Any>,
    context: Context,
) {
    // Set before saving starts, so the state holds while the IO work runs.
    viewModel.state.setValue(ConvertState.WORDING)
    saveImagesCoroutine(viewModel, context, images)
}

/** The launch block that ResultClickListener starts on viewModelScope: runs startSavingCoroutine. */
class StartSavingCoroutine(
    private val viewModel: ResultViewModel,
    private val context: Context,
    private val images: List<Any>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launching scope is not used. The view model, context and images are all captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = startSavingCoroutine(viewModel, images, context)
}
