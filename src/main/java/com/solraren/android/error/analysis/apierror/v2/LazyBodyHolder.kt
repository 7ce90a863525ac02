/*
 * Holds views of an event's bodies that lazy delegates compute on first access and then cache. The
 * UTF-8 response string is reused by the response JSON view. A body of 64000 bytes or more yields
 * null JSON and sends telemetry with its length.
 */
package com.solraren.android.error.analysis.apierror.v2

import com.solraren.android.core.communication.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.util.JSONBody
import kotlin.text.Charsets

internal class LazyBodyHolder(event: NetworkEvent, telemetrySender: ApiErrorTelemetrySender) {
    public val responseBodyString: String? by lazy {
        event.responseBody?.let {
            String(it, Charsets.UTF_8)
        }
    }
    public val responseBodyJSON: JSONBody? by lazy {
        event.responseBody?.let {
            // The check is strict, so a 63999-byte body is parsed and a 64000-byte one is not.
            if (it.size < 64000L) {
                JSONBody(responseBodyString)
            } else {
                // The event's recorded size is preferred, and the array length is used only when
                // that size is null.
                val bodyLength = event.responseBodySize ?: it.size
                telemetrySender.sendTelemetry(
                    "response_body_attribute_max_size_exceeded",
                    bodyLength,
                    64000L,
                )
                null
            }
        }
    }
    public val requestBodyJSON: JSONBody? by lazy {
        event.requestBody?.let {
            if (it.size < 64000L) {
                // No cached request string exists, so the bytes are decoded again here.
                JSONBody(event.requestBody?.let { String(it, Charsets.UTF_8) })
            } else {
                val bodyLength = event.requestBodySize ?: it.size
                telemetrySender.sendTelemetry(
                    "request_body_attribute_max_size_exceeded",
                    bodyLength,
                    64000L,
                )
                null
            }
        }
    }
}
