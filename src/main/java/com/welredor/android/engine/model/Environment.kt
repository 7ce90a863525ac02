package com.welredor.android.engine.model

import com.squareup.moshi.Json

/**
 * The environment the queries run in: the session, the view and the user's segments.
 */
data class Environment(
    @Json(name = "sessionId")
    val sessionId: String? = null,
    @Json(name = "viewId")
    val viewId: String? = null,
    @Json(name = "segments")
    val segments: Map<String, Map<String, Boolean>>? = null,
    @Json(name = "lookalikeModels")
    val lookalikeModels: Map<String, Map<String, Map<String, Double>>>? = null,
)
