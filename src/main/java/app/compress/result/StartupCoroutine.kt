package app.compress.result

import android.content.Context
import app.state.ConvertState

internal suspend fun startupCoroutine(
    store: ResultViewModel,
    indexData: List<Any>,
    context: Context,
) {
    // Set before cleanup starts, so the state holds while the IO work runs.
    store.state.setValue(ConvertState.WORDING)
    cacheCleanupCoroutine(store, context, indexData)
}
