package com.welredor.android.state

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.DeviceIdProvider
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.state.api.QueryStateApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Synchronises the user's query states with the server through [api], remembering the last sent
 * state ([lastSentState]) and the external state ([externalState]). Only DaggerSdkComponent
 * (StateSynchroniserImpl_Factory) builds it; the synchronising steps are not in this tree.
 */
class StateSynchroniserImpl(
    val lastSentState: NamedRepositoryAdapter<PersistedState>,
    val externalState: NamedRepositoryAdapter<Pair<String, String>>,
    val deviceIdProvider: DeviceIdProvider,
    val configProvider: ConfigProvider,
    val api: QueryStateApi,
    val networkErrorHandler: NetworkErrorHandler,
    val metricTracker: MetricTracker,
    val dispatcher: CoroutineDispatcher,
    val currentTime: () -> Long,
)
