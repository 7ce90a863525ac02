/*
 * Presents a QueryStates flow as a flow of segment lists. Each collection collects the source
 * again through a new ListMapCollector.
 */
package com.welredor.android.activations

import com.welredor.queryengine.queries.QueryStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListMappedFlow(private val source: Flow<QueryStates>): Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(ListMapCollector(collector))
    }
}
