package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * One third-party data usage as the usage endpoint takes it.
 */
data class ThirdPartyDataUsageBody(
    @Json(name = "timestamp")
    val timestamp: Date,
    @Json(name = "provider")
    val provider: String,
    @Json(name = "usage")
    val usage: Map<String, Any?>,
)
