package app.compress.result

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import types.ConvertState

internal suspend fun startupCoroutine(
    store: ResultViewModel,
    indexData: List<Any>,
    context: Context,
) {
    // Set before cleanup starts, so the state holds while the IO work runs.
    store.state.setValue(ConvertState.WORDING)
    cacheCleanupCoroutine(store, context, indexData)
}

/** The launch block that ResultClickListener starts on viewModelScope: runs startupCoroutine. */
class StartupCoroutine(
    private val store: ResultViewModel,
    private val context: Context,
    private val indexData: List<Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startupCoroutine(store, indexData, context)
}
