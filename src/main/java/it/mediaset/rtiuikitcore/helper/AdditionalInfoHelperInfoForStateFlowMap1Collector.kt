/*
 * Forwards each received value to the wrapped collector after applying mapper; an exception thrown
 * by mapper propagates out of emit.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.FlowCollector

class AdditionalInfoHelperInfoForStateFlowMap1Collector(private val thisUnsafeFlow: FlowCollector<Any>, private val mapper: (Any) -> Any)
    : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        thisUnsafeFlow.emit(mapper(value))
    }
}
