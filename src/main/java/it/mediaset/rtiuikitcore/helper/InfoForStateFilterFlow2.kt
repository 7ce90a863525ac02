/*
 * Wraps an upstream flow so its collectors receive only the non-null values, in upstream order.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InfoForStateFilterFlow2(private val upstream: Flow<Any?>) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call starts its own upstream collection with a new filtering wrapper.
        upstream.collect(
            InfoForStateFilterCollector2(collector)
        )
    }
}
