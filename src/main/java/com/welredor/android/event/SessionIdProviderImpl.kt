/*
 * Decides on each read whether the stored session id is still live or a new one must be drawn. It
 * then stores the read time as the latest activity. Both values persist through repository
 * adapters, so a session outlives the process. The subject replays the last id and is fed only
 * changed ids.
 */
package com.welredor.android.event

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The session id, kept in [sessionIdRepository] with the time of the last activity in
 * [lastActivityTimestampRepository]. Each read counts as activity; after 30 minutes without one
 * (the session window of the query engine) a new id is drawn from [uuid].
 */
internal class SessionIdProviderImpl(
    private val lastActivityTimestampRepository: NamedRepositoryAdapter<String>,
    private val sessionIdRepository: NamedRepositoryAdapter<String>,
    private val userIdProvider: UserIdProvider,
    private val configProvider: ConfigProvider,
    private val logger: Logger,
    private val uuid: () -> String,
    private val currentTimeFunc: () -> Long,
) : SessionIdProvider {

    private val sessionIdSubject = BehaviorSubject.create<String>()

    /**
     * Serializes reads, so two callers arriving after a timeout cannot each draw and store a
     * different id.
     */
    @Synchronized
    override fun sessionId(): String {
        val now = currentTimeFunc()
        val lastActivity = lastActivityTimestampRepository.get()?.toLongOrNull()
        val stored = sessionIdRepository.get()
        // With activity at 1,000,000 ms and now 2,800,001, the gap of 1,800,001 exceeds 1,800,000
        // and a new id is drawn. A missing or unparsable timestamp also draws one, while a clock
        // moving backwards keeps the id.
        val id = if (stored == null || lastActivity == null || now - lastActivity > SESSION_TIMEOUT_MILLIS) {
            uuid().also {
                sessionIdRepository.setValue(it)
                logger.d { "New session $it" }
            }
        } else {
            stored
        }
        // Written on every read, reused id or not, so each read restarts the 30-minute window.
        lastActivityTimestampRepository.setValue(now.toString())
        if (sessionIdSubject.value != id) sessionIdSubject.onNext(id)
        return id
    }

    /**
     * The read runs at subscription, so a subscriber first gets a freshly checked id.
     */
    override fun observeSessionId(): Observable<String> = Observable.defer {
        sessionId()
        sessionIdSubject
    }

    private companion object {
        const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L
    }
}
