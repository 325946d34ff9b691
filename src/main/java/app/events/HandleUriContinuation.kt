package app.events

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Suspends until the call finishes; the uri is passed through unchanged.
 */
suspend fun HandleUriContinuation(measurementManager: MeasurementManager, uri: Uri) {
    val accessibilityEvents = measurementManager
    accessibilityEvents.registerTrigger(uri) // suspend call
}
