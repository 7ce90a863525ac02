package com.welredor.android.event

/**
 * The user and the session that events are tracked for.
 */
data class UserIdAndSessionId(val userId: String, val sessionId: String)
