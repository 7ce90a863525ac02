package com.solraren.android.core.communication.error.analysis

/** One network call the app made, as the API-error analysis records it. */
internal data class NetworkEvent(
    val url: String,
    val method: String,
    val statusCode: Int,
    val timestamp: Long,
    val durationMs: Long,
    val requestHeaders: Map<String, String> = emptyMap(),
    val responseHeaders: Map<String, String> = emptyMap(),
    val requestBody: ByteArray? = null,
    val responseBody: ByteArray? = null,
    val requestBodySize: Int? = null,
    val responseBodySize: Int? = null,
)
