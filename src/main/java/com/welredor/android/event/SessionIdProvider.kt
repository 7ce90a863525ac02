package com.welredor.android.event

/**
 * The id of the current session, if one has started.
 */
interface SessionIdProvider {
    fun sessionId(): String?
}
