package com.welredor.android.common.model

import com.squareup.moshi.Json

/**
 * The error body that the SDK's servers answer a failed request with.
 */
data class RequestError(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "code")
    val code: String? = null,
)
