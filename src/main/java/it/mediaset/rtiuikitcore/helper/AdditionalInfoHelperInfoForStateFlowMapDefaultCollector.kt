package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector side of the default mapping; default is emitted as is, not passed through mapper.
 */
class AdditionalInfoHelperInfoForStateFlowMapDefaultCollector(private val thisUnsafeFlow: FlowCollector<Any>, private val mapper: (Any) -> Any?,
    private val default: Any
) : FlowCollector<Any> {

    // A null mapping result is replaced by the default value
    override suspend fun emit(value: Any) {
        thisUnsafeFlow.emit(mapper(value) ?: default)
    }
}
