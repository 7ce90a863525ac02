package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitnews.LivePreviewStop

import kotlinx.coroutines.flow.FlowCollector

class IsLivePreviewEndedCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    /**
     * A value that is not LivePreviewStop throws ClassCastException, so upstream must already be
     * filtered.
     */
    override suspend fun emit(value: T) {
        // Every stop event means the preview has ended
        value as LivePreviewStop
        collector.emit(true)
    }
}
