package com.welredor.android.event

import kotlinx.coroutines.flow.Flow

/**
 * Derives a flow of entry and exit aggregations from an event aggregator.
 */
internal interface EntryExitAggregator {
    @Suppress("MagicNumber")
    fun entryExitAggregationsPropertyFlow(eventAggregator: EventAggregator): Flow<EntryExitAggregations>
}
