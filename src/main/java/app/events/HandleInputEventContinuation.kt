package app.events

import android.net.Uri
import android.view.InputEvent
import app.events.d_2

/**
 * Suspends until the call finishes; the uri and event pass through unchanged.
 */
suspend fun HandleInputEventContinuation(holder: d_2, uri: Uri, event: InputEvent) {
    val accessibilityEvents = holder.a
    accessibilityEvents.c(uri, event) // suspend call
}
