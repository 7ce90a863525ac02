package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.api.EventApi
import com.welredor.android.event.db.EventDao
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the stored events ([eventDao]) through [eventApi]. Only DaggerSdkComponent
 * (EventPublisher_Factory) builds it; the publishing steps are not in this tree.
 */
class EventPublisher(
    val eventApi: EventApi,
    val eventDao: EventDao,
    val networkErrorHandler: NetworkErrorHandler,
    val metricTracker: MetricTracker,
    val logger: Logger,
    val configProvider: ConfigProvider,
    val actionRecorder: DebugActionRecorder,
    val mainCoroutineScope: CoroutineScope,
)
