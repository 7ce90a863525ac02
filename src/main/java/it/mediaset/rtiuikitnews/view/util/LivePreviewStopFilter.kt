/*
 * Forwards only LivePreviewStop values to the wrapped collector and silently drops every other
 * value, including null.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitnews.LivePreviewStop

import kotlinx.coroutines.flow.FlowCollector

class LivePreviewStopFilter<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when(value){
            is LivePreviewStop -> collector.emit(value)
        }
    }
}
