package com.welredor.android.event.api.model

import com.squareup.moshi.Json

/**
 * The client that an event was tracked on.
 */
data class ClientInfo(
    @Json(name = "user_agent")
    val userAgent: String,
    @Json(name = "platform")
    val platform: String,
)
