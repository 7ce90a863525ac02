/*
 * A cold Flow wrapper: each collect runs upstream through a MappedFlowCollector, so the pipeline's
 * filter checks every builder before it reaches the downstream collector.
 */
package com.solraren.android.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    val upstream: Flow<BaseEvent.BaseEventBuilder<*>>,
    val filter: AnalyticsPipeline,
) : Flow<BaseEvent.BaseEventBuilder<*>> {
    override suspend fun collect(collector: FlowCollector<BaseEvent.BaseEventBuilder<*>>) {
        upstream.collect(MappedFlowCollector(collector, filter))
    }
}
