/*
 * Sends a POST and reads the whole answer on the calling thread.
 */
package com.solraren.android.core.features.http

import java.net.HttpURLConnection
import java.net.URL

/** Plain blocking HTTP calls of the SDK. */
class HttpConnection(private val timeoutMs: Int = 15_000) {

    /** The answer: the status code and body text, or the exception that stopped the call. */
    class Response(
        val statusCode: Int = -1,
        val stringResponse: String? = null,
        val exception: Exception? = null,
    )

    /**
     * Never throws: a bad URL, a timeout or an I/O failure becomes a Response with status -1, no
     * body and the exception.
     */
    fun performHttpPost(url: String, body: ByteArray, headers: Map<String, String>): Response = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            // Non-2xx answers are read from errorStream, which may be null and then leaves the
            // text null.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }
            // A non-2xx answer keeps its code and body but also carries an IOException, so callers
            // can test the exception alone for failure.
            if (code in 200..299) Response(code, text)
            else Response(code, text, java.io.IOException("HTTP $code from $url"))
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Response(exception = e)
    }
}
