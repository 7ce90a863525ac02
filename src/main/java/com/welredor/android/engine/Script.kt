package com.welredor.android.engine

/**
 * The state sync script of a workspace.
 */
internal data class Script(
    val script: String,
    val url: String,
    val checksum: String,
    val threshold: Int,
    val extensionJs: String?,
)
