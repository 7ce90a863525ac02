package com.solraren.android.sdk

import androidx.annotation.WorkerThread

import com.solraren.android.core.features.config.Configuration
import com.solraren.android.core.features.http.HttpConnection
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.internal.features.srm.SrmJson

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * SrmHttpClient is a utility class to communicate with the SRM service to request resource existence.
 */
internal class SrmHttpClient @JvmOverloads constructor(
    val configuration: Configuration,
) {
    private val httpConnection = HttpConnection()
    internal val logger = Logger("SrmHttpClient")

    /**
     * Resolved on first use and then reused, so the endpoint is read from the configuration once
     * per client instance.
     */
    private val baseUrl: String by lazy { StaticResourceEndpointProvider(this).invoke() }

    /**
     * Checks the existence of resources.
     *
     * Pay attention, this is a blocking function and must not be called from the main thread.
     *
     * @param pageId - Page id of the page where the resources are used.
     * @param hashes - List of resource hashes to request the existence for.
     *
     * @return List parsed from the response, or null if the request or the parsing failed.
     */
    @WorkerThread
    fun checkExistence(pageId: Int, hashes: ArrayList<String>): List<String>? {
        val requestBody = Json.encodeToString(SrmJson.Payload(pageId, hashes)).toByteArray()

        val headers = mapOf(
            "Content-Type" to "application/json",
        )

        val response = httpConnection.performHttpPost(
            "$baseUrl/exist",
            requestBody,
            headers,
        )

        // A transport failure ends the call here with null, so the caller cannot tell it apart
        // from a malformed or empty response.
        if (response.exception != null) {
            logger.e(
                response.exception,
                "Failed to request resources existence at: $baseUrl/exist",
            )

            return null
        }

        try {
            // A missing body yields null without logging, unlike the other failure paths.
            val decoded = response.stringResponse ?: return null
            // The response must be a JSON array of strings; a literal null body also decodes to
            // null.
            return Json.decodeFromString<List<String>?>(decoded)
        } catch (e: SerializationException) {
            // Both exception types are caught because decoding can fail with either; any other
            // exception propagates to the caller.
            logError(logger, "Failed to parse exist JSON response", e)
        } catch (e: IllegalArgumentException) {
            logError(logger, "Failed to parse exist JSON response", e)
        }

        return null
    }

}
