/*
 * Filtering collector: upstream values that are AnchorPlayerState go on to the wrapped collector,
 * while nulls and other types are dropped.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitnews.AnchorPlayerState
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerHolderInfoForStateFlow2Collector<T: Any>(
    private val collector: FlowCollector<Any?>
): FlowCollector<Any?> {
    // Forwards only AnchorPlayerState values
    override suspend fun emit(value: Any?) {
        (value as? AnchorPlayerState)?.let { collector.emit(it) }
    }
}
