package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.state.LegacyStateSynchroniserImpl
import com.welredor.android.state.StateSynchroniserImpl
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * Runs the state sync engine over the SDK's event, segment and third-party data processors, and
 * keeps the query states last synchronised, stored with the key they belong to
 * ([internalQueryStates]). DaggerSdkComponent (StateSyncManager_Factory) builds it.
 */
class StateSyncManager(
    val queryStatesSubject: BehaviorSubject<Pair<String, QueryStates>>,
    val sessionIdProvider: SessionIdProvider,
    val scriptProvider: ScriptProvider,
    val configProvider: ConfigProvider,
    val stateSynchroniser: StateSynchroniserImpl,
    val legacyStateSynchroniser: LegacyStateSynchroniserImpl,
    val eventProcessor: EventProcessor,
    val segmentEventProcessor: SegmentEventProcessorImpl,
    val lookalikeDataProvider: LookalikeDataProviderImpl,
    val thirdPartyDataProcessor: ThirdPartyDataProcessorImpl,
    val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessorImpl,
    val eventDao: EventDao,
    val aliasPublisher: AliasPublisher,
    val internalQueryStates: NamedRepositoryAdapter<Pair<String, QueryStates>>,
    val externalState: NamedRepositoryAdapter<Pair<String, String>>,
    val networkConnectivityProvider: NetworkConnectivityProvider,
    val metricTracker: MetricTracker,
    val logger: Logger,
    val engineScheduler: Scheduler,
    val stateSyncEngine: StateSyncEngine,
) : EngineManager
