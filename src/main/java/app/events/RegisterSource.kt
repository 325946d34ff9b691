/*
 * Forwards a source registration for the given uri and input event to the privacy sandbox
 * MeasurementManager as one suspend call.
 */
package app.events

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Suspends until the call finishes; the uri and event pass through unchanged.
 */
suspend fun registerSource(measurementManager: MeasurementManager, uri: Uri, event: InputEvent) {
    measurementManager.registerSource(uri, event) // suspend call
}
