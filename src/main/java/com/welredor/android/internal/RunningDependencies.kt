package com.welredor.android.internal

import com.squareup.moshi.Moshi
import com.welredor.android.EventTrackerImpl
import com.welredor.android.activations.ActivationSegmentsMapper
import com.welredor.android.classificationmodels.NoOpClmProvider
import com.welredor.android.common.Repository
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.engine.EngineManager
import com.welredor.android.engine.FetchingScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.EventPurger
import com.welredor.android.event.ProcessedEventHandler
import com.welredor.android.event.SessionIdProviderImpl
import com.welredor.android.identify.AliasExpiryHandler
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

/**
 * The dependencies that run while the SDK is started, built together on first use
 * (Sdk.runningDependenciesProvider, RunningDependencies_Factory).
 */
internal class RunningDependencies(
    val retrofit: Retrofit,
    val moshi: Moshi,
    val configProvider: ConfigProvider,
    val repository: Repository,
    val db: WelredorDb,
    val logger: Logger,
    val networkErrorHandler: NetworkErrorHandler,
    val clientContextProvider: ClientContextProvider,
    val clientContextRecorder: ClientContextRecorder,
    val debugActionRecorder: DebugActionRecorder,
    val coroutineScope: CoroutineScope,
    val classificationModelProvider: NoOpClmProvider,
    val thirdPartyDataUsageRecorder: ThirdPartyDataUsageRecorder,
    val thirdPartyDataUsagePublisher: ThirdPartyDataUsagePublisher,
    val sessionIdProvider: SessionIdProviderImpl,
    val metricTracker: MetricTrackerImpl,
    val processedEventHandler: ProcessedEventHandler,
    val engineManager: EngineManager,
    val errorReporter: ErrorReporter,
    val eventTracker: EventTrackerImpl,
    val eventPublisher: EventPublisher,
    val metricPublisher: MetricPublisher,
    val aliasExpiryHandler: AliasExpiryHandler,
    val eventPurger: EventPurger,
    val fetchingScriptProvider: FetchingScriptProvider,
    val lookalikeDataProvider: LookalikeDataProviderImpl,
    val errorPublisher: ErrorPublisher,
    val userIdStorage: UserIdStorage,
    val eventAggregator: EventAggregator,
    val contextualInformationProvider: ContextualInformationProvider,
    val activationSegmentsMapper: ActivationSegmentsMapper,
)
