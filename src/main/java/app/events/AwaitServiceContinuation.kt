package app.events

import app.events.d_2

/**
 * Suspends until the call returns, then hands its result back unchanged.
 */
suspend fun AwaitServiceContinuation(holder: d_2): Any? {
    return holder.a.b() // suspend call
}
