package app.events

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Suspends until the call finishes; the uri is passed through unchanged.
 */
suspend fun HandleUriContinuation(holder: MeasurementManager, uri: Uri) {
    val accessibilityEvents = holder
    accessibilityEvents.registerTrigger(uri) // suspend call
}
