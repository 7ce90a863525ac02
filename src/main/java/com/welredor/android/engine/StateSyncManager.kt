package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.queryengine.queries.QueryStates

/**
 * Keeps the query states last synchronised, stored with the key they belong to.
 */
class StateSyncManager(
    val internalQueryStates: NamedRepositoryAdapter<Pair<String, QueryStates>>,
)
