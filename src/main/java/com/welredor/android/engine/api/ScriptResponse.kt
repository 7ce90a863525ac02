package com.welredor.android.engine.api

/**
 * Script as returned by the API; extensionJs is the only field that may be absent.
 */
internal data class ScriptResponse(
    val script: String,
    val url: String,
    val checksum: String,
    val threshold: Int,
    val extensionJs: String?
)
