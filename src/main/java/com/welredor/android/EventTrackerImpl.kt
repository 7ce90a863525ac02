package com.welredor.android

import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventEnricherImpl
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger

/**
 * Tracks the SDK's events: enriched by [eventEnricher], stored in [eventDao] and aggregated by
 * [eventAggregator]. Only DaggerSdkComponent (EventTrackerImpl_Factory) builds it; the tracking
 * steps are not in this tree.
 */
internal class EventTrackerImpl(
    val sessionIdProvider: SessionIdProvider,
    val eventEnricher: EventEnricherImpl,
    val eventDao: EventDao,
    val eventAggregator: EventAggregator,
    val configProvider: ConfigProvider,
    val errorReporter: ErrorReporter,
    val logger: Logger,
)
