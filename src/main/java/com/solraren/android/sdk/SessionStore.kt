/*
 * Keeps the current session's id, count and last activity time, all of which newSession replaces
 * together.
 */
package com.solraren.android.sdk

/** The state of the current session: its id, number and when it was last active. */
internal class SessionStore {
    var sessionId: String? = null
    var sessionNumber: Int = 0
    var lastActivityMs: Long = 0L

    /** Starts a new session and returns its id. */
    fun newSession(now: Long): String {
        // The count starts at 0, so the first session is number 1. Each call makes a new random
        // UUID as the id.
        sessionNumber++
        lastActivityMs = now
        return java.util.UUID.randomUUID().toString().also { sessionId = it }
    }
}
