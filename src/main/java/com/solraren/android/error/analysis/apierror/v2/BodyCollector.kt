/*
 * Builds a copy of the network event in which each body either goes through the symmetric cryptor
 * under a size limit or becomes null, as the aggregated rules decide.
 */
package com.solraren.android.error.analysis.apierror.v2

import com.solraren.android.core.communication.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.apierror.encryption.SymmetricCryptor

internal fun NetworkEvent.collectBodiesV2(
    aggregatedRules: AggregatedRules,
    symmetricCryptor: SymmetricCryptor,
    telemetrySender: ApiErrorTelemetrySender,
): NetworkEvent {

    return copy(
            requestBody = if (aggregatedRules.shouldCollectRequestBody) {
                // Request bodies get a 64000 limit; the callback sends its argument as telemetry
                // together with that same limit.
                symmetricCryptor.encrypt(
                    requestBody,
                    true,
                    requestBodySize,
                    64000L
                ) {
                    telemetrySender.sendTelemetry("request_body_max_size_exceeded", it, 64000L)
                }
            } else {
                null
            },

            responseBody = if (aggregatedRules.shouldCollectResponseBody) {
                // Response bodies get a much smaller 5000 limit and report through their own
                // telemetry event name.
                symmetricCryptor.encrypt(
                    responseBody,
                    true,
                    responseBodySize,
                    5000L,
                ) {
                    telemetrySender.sendTelemetry("response_body_max_size_exceeded", it, 5000L)
                }
            } else {
                null
            },
        )
}
