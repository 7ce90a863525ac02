/*
 * Wraps an upstream flow so that collecting it yields only its non-null values.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdditionalInfoHelperCollectFlow5Flow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Collection suspends until the upstream flow completes, with each value passing the null
        // filter.
        flow.collect(AdditionalInfoHelperCollectFlow5Collector(collector))
    }
}
