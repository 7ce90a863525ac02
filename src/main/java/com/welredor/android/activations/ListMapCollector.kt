/*
 * Adapts a downstream collector of segment lists. Each QueryStates value emitted upstream is
 * turned into its segments with queryStateSegments and passed on.
 */
package com.welredor.android.activations

import com.welredor.android.engine.model.queryStateSegments
import com.welredor.queryengine.queries.QueryStates
import kotlinx.coroutines.flow.FlowCollector

internal class ListMapCollector<T>(
    private val downstream: FlowCollector<List<String>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a QueryStates fails this cast with a ClassCastException.
        downstream.emit(queryStateSegments(value as QueryStates))
    }
}
