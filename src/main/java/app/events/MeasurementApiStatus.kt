/*
 * Wraps one suspend call to the privacy sandbox MeasurementManager and returns its API status as
 * an untyped value.
 */
package app.events

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Suspends until the call returns, then hands its result back unchanged.
 */
suspend fun getMeasurementApiStatus(measurementManager: MeasurementManager): Any? {
    return measurementManager.getMeasurementApiStatus() // suspend call
}
