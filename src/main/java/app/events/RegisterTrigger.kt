/*
 * Forwards a trigger registration for the given uri to the privacy sandbox MeasurementManager as
 * one suspend call.
 */
package app.events

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Suspends until the call finishes; the uri is passed through unchanged.
 */
suspend fun registerTrigger(measurementManager: MeasurementManager, uri: Uri) {
    measurementManager.registerTrigger(uri) // suspend call
}
