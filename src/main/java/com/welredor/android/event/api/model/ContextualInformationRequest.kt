package com.welredor.android.event.api.model

import com.squareup.moshi.Json

/**
 * Asks for the contextual segmentation of the page at [url].
 */
data class ContextualInformationRequest(
    @Json(name = "url")
    val url: String,
    @Json(name = "properties")
    val properties: Map<String, Any?>,
)
