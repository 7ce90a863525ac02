/*
 * Lazily maps a source flow: each collect call subscribes to the source and passes every emitted
 * value through mapper by wrapping the downstream collector.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdditionalInfoHelperInfoForStateFlowMap1(private val thisUnsafeTransform: Flow<Any>, private val mapper: (Any) -> Any)
    : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        thisUnsafeTransform.collect(AdditionalInfoHelperInfoForStateFlowMap1Collector(collector, mapper))
    }
}
