/*
 * Applies callee to each value and emits the result downstream typed as Any?, so the output type
 * is no longer checked.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector

internal class MapStateCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val callee: (T) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(callee(value))
    }
}
