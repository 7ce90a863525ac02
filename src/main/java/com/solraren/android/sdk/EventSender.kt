/*
 * post checks the endpoint and adds the project id on the calling thread, then hands the request
 * to one background thread. That thread opens a connection, sends the JSON and reads the status
 * code. Failures there are only logged and never reach the caller. Each call is one request, with
 * no retry.
 */
package com.solraren.android.sdk

import com.solraren.android.core.features.config.Configuration
import com.solraren.android.core.features.logging.Logger
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Posts events, one JSON object each, to "<endpoint>/events", the endpoint the project
 * configuration gives, on one background thread. Without an endpoint nothing is sent.
 */
class EventSender(private val configuration: Configuration) {
    private val logger = Logger("EventSender")
    /**
     * One thread, so requests go out one at a time in call order.
     */
    private val executor = Executors.newSingleThreadExecutor(sdk.callbacks.NamedThreadFactory("solraren-events"))

    fun post(event: JSONObject) {
        val endpoint = configuration.projectConfig?.endpoint
        if (endpoint.isNullOrBlank()) {
            logger.d("No endpoint configured, event dropped: %s", event.optString("type"))
            return
        }
        // The caller's JSONObject is changed in place and gains projectId before it is queued.
        configuration.csProjectId?.let { event.put("projectId", it) }
        executor.execute {
            try {
                val connection = URL(endpoint.trimEnd('/') + "/events").openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(event.toString().toByteArray(Charsets.UTF_8)) }
                    // Reading the response code completes the exchange. A code outside 200..299,
                    // such as 404, is only logged.
                    val code = connection.responseCode
                    if (code !in 200..299) logger.w("Event post answered %d", code)
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                logger.e(e, "Event post failed")
            }
        }
    }

    private companion object {
        /**
         * Applies separately to connecting and to each read, in milliseconds.
         */
        const val TIMEOUT_MS = 10_000
    }
}
