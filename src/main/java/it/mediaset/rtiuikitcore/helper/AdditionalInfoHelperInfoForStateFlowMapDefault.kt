/*
 * Lazily maps a source flow whose mapper may return null: each collect wraps the downstream
 * collector so that null results are replaced by the fixed default value.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdditionalInfoHelperInfoForStateFlowMapDefault(private val thisUnsafeTransform: Flow<Any>, private val mapper: (Any) -> Any?, private val default: Any)
    : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        thisUnsafeTransform.collect(AdditionalInfoHelperInfoForStateFlowMapDefaultCollector(collector, mapper, default))
    }
}
