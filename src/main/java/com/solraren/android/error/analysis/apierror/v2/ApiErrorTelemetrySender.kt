/*
 * Turns a limit report into a TelemetryEvent with the caller's name and "size" and "max_size"
 * attributes, then offers it to the channel.
 */
package com.solraren.android.error.analysis.apierror.v2

import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import com.solraren.android.sdk.TelemetryEventChannel

/** Reports limits the API-error collection reached, as telemetry events. */
internal class ApiErrorTelemetrySender(private val channel: TelemetryEventChannel<TelemetryEvent>) {
    fun sendTelemetry(name: String, size: Int, maxSize: Long) {
        channel.offerEvent(TelemetryEvent(name, mapOf("size" to size, "max_size" to maxSize)))
    }
}
