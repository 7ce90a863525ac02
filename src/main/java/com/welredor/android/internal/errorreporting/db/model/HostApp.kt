package com.welredor.android.internal.errorreporting.db.model

import com.squareup.moshi.Json

/**
 * The app that hosts the SDK.
 */
data class HostApp(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "version")
    val version: String? = null,
)
