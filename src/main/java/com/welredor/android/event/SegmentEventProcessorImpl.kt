package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger
import io.reactivex.Scheduler

/**
 * Turns the user's segments into segment events stored in [eventDao], on [scheduler]. Only
 * DaggerSdkComponent (SegmentEventProcessorImpl_Factory) builds it; the processing steps are not
 * in this tree.
 */
class SegmentEventProcessorImpl(
    val eventDao: EventDao,
    val sessionIdProvider: SessionIdProvider,
    val clientContextProvider: ClientContextProvider,
    val configProvider: ConfigProvider,
    val shouldPublishTransitionEventsProvider: ShouldPublishTransitionEventsProvider,
    val eventAggregator: EventAggregator,
    val logger: Logger,
    val scheduler: Scheduler,
)
