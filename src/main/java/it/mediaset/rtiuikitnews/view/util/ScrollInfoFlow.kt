/*
 * Filters an untyped flow lazily, passing on only ScrollToItemInfo elements and dropping every
 * other value, including null.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.ScrollToItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollInfoFlow(private val source: Flow<Any?>) : Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            if (it is ScrollToItemInfo)
                collector.emit(it)
        }
    }

}
