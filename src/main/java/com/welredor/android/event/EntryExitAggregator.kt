/*
 * Declares one function that derives a flow of event properties from an EventAggregator.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import kotlinx.coroutines.flow.Flow

internal interface EntryExitAggregator {
    @Suppress("MagicNumber")
    fun entryExitAggregations(eventAggregator: EventAggregator): Flow<EventProperties>
}
