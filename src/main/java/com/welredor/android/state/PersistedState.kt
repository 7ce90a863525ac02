package com.welredor.android.state

import com.squareup.moshi.Json

/**
 * The query states last sent to the server, as JSON, and when they were sent.
 */
data class PersistedState(
    @Json(name = "state")
    val state: String,
    @Json(name = "sent_at")
    val sentAt: Long,
)
