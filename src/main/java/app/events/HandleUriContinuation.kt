package app.events

import android.net.Uri
import app.events.d_2

/**
 * Suspends until the call finishes; the uri is passed through unchanged.
 */
suspend fun HandleUriContinuation(holder: d_2, uri: Uri) {
    val accessibilityEvents = holder.a
    accessibilityEvents.d(uri) // suspend call
}
