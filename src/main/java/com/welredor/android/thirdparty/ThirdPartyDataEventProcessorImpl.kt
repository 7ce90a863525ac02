/*
 * Holds the collaborators for turning third-party segments into stored events, and the subject
 * through which the segments arrive.
 */
package com.welredor.android.thirdparty

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import io.reactivex.subjects.BehaviorSubject

/**
 * Turns the user's third-party segments into "ThirdPartySegments" events and stores them. The
 * segments arrive through [segmentsSubject] as pairs of the user and session they belong to and the
 * segments; the steps are the lambdas of app/thirdparty (ThirdPartyEventFunction/ThirdPartyEventMapper).
 */
class ThirdPartyDataEventProcessorImpl(
    val eventDao: EventDao,
    val sessionIdProvider: SessionIdProvider,
    val clientContextProvider: ClientContextProvider,
    val configProvider: ConfigProvider,
    val errorReporter: ErrorReporter,
) {
    /**
     * Starts empty and replays only the latest pair to each new subscriber. Its elements are
     * untyped, so readers must cast both halves.
     */
    val segmentsSubject: BehaviorSubject<Pair<*, *>> = BehaviorSubject.create()
}
