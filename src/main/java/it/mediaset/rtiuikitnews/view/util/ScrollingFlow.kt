/*
 * Turns each scroll event into its isScrolling flag.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.ScrollToItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollingFlow(private val source: Flow<Any?>, private val extra: Any?): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Every element must be a ScrollToItemInfo; anything else, null included, throws
            // ClassCastException during collection.
            collector.emit((it as ScrollToItemInfo).isScrolling)
        }
    }

}
