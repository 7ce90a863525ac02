package com.welredor.android.metrics

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.PlatformProvider
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.api.MetricApi
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.network.NetworkErrorHandler

/**
 * Publishes the stored metrics ([metricDao]) through [metricApi]. Only DaggerSdkComponent
 * (MetricPublisher_Factory) builds it; the publishing steps are not in this tree.
 */
class MetricPublisher(
    val metricApi: MetricApi,
    val metricDao: MetricDao,
    val handler: NetworkErrorHandler,
    val logger: Logger,
    val configProvider: ConfigProvider,
    val customReportingBackend: Boolean,
    val platformProvider: PlatformProvider,
)
