/*
 * Projects each AnchorPlayerState from the source into its visible flag, emitting one Boolean per
 * state in order.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitnews.AnchorPlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibleFlow(private val source: Flow<AnchorPlayerState>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it.visible)
        }
    }
}
