package com.welredor.android.state

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.DeviceIdProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.state.api.QueryStateApi

/**
 * Synchronises the query states migrated from the older storage ([migratedState]) through [api].
 * Only DaggerSdkComponent (LegacyStateSynchroniserImpl_Factory) builds it; the synchronising
 * steps are not in this tree.
 */
class LegacyStateSynchroniserImpl(
    val migratedState: NamedRepositoryAdapter<Pair<String, String>>,
    val deviceIdProvider: DeviceIdProvider,
    val api: QueryStateApi,
    val networkErrorHandler: NetworkErrorHandler,
)
