/*
 * Wraps an upstream flow so that collecting it passes only AnchorPlayerState values downstream,
 * through PlayerHolderInfoForStateFlow2Collector.
 */
package it.mediaset.rtiuikitnews.view.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerHolderInfoForStateFlow2(private val flow: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(PlayerHolderInfoForStateFlow2Collector<Any>(collector))
    }
}
