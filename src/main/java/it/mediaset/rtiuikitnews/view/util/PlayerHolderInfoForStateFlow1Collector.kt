/*
 * Filtering collector: upstream values that are CurrentPlayedRequest go on to the wrapped
 * collector, while nulls and other types are dropped.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitnews.CurrentPlayedRequest
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerHolderInfoForStateFlow1Collector<T: Any>(
    private val collector: FlowCollector<Any?>
): FlowCollector<Any?> {
    // Forwards only CurrentPlayedRequest values
    override suspend fun emit(value: Any?) {
        (value as? CurrentPlayedRequest)?.let { collector.emit(it) }
    }
}
