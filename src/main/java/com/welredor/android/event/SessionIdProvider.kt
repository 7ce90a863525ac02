/*
 * Contract for reading the current session id, either once or as a stream of changes.
 */
package com.welredor.android.event

import io.reactivex.Observable

/**
 * The id of the current session, if one has started.
 */
interface SessionIdProvider {
    fun sessionId(): String?

    /**
     * Emits the current session id, then each new one.
     */
    fun observeSessionId(): Observable<String>
}
