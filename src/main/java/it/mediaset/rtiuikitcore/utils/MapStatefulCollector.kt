/*
 * Maps each value with mapper and forwards the result; if mapper throws, the exception propagates
 * and nothing is emitted.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector

internal class MapStatefulCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val mapper: (T) -> Any?
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(mapper(value))
}
