package app.events

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Suspends until the call returns, then hands its result back unchanged.
 */
suspend fun AwaitServiceContinuation(holder: MeasurementManager): Any? {
    return holder.getMeasurementApiStatus() // suspend call
}
