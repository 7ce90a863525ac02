/*
 * Narrows an upstream flow to its LivePreviewStop items by collecting it through
 * LivePreviewStopFilter; nothing else reaches downstream.
 */
package it.mediaset.rtiuikitnews.view.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LivePreviewStopFlow(private val flow: Flow<Any?>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(LivePreviewStopFilter(collector))
    }
}
