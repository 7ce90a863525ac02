package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-null values to the downstream collector.
internal class InfoForStateFilterCollector4<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            // T is erased, so this cast checks nothing here; a mismatched type fails later,
            // downstream.
            downstream.emit(value as T)
        }
    }
}
