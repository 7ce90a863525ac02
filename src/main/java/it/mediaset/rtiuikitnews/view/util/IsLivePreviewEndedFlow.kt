/*
 * Turns each upstream item into true via IsLivePreviewEndedCollector, whose cast needs every item
 * to be a LivePreviewStop.
 */
package it.mediaset.rtiuikitnews.view.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLivePreviewEndedFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsLivePreviewEndedCollector(collector))
    }
}
