package com.welredor.android.internal.errorreporting.api.model

import com.squareup.moshi.Json
import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.HostApp
import java.util.Date

/**
 * One error as the error endpoint takes it.
 */
data class ErrorReportBody(
    @Json(name = "platform")
    val platform: Platform,
    @Json(name = "sdk_version")
    val sdkVersion: String,
    @Json(name = "ql_runtime_version")
    val qlRuntimeVersion: String?,
    @Json(name = "welredor_javascript_version")
    val welredorJavascriptVersion: String?,
    @Json(name = "timestamp")
    val timeStamp: Date,
    @Json(name = "user_id")
    val userId: String?,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "stack_trace")
    val stackTrace: List<String>?,
    @Json(name = "additional_details")
    val additionDetails: String?,
    @Json(name = "host_app")
    val hostApp: HostApp?,
    @Json(name = "device")
    val device: String?,
)
