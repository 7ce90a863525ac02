/*
 * Wraps a nullable state flow as a flow of non-null player view states, passing on only those
 * whose state code equals 4.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayerViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerManagerStateFilterFlow(
    private val source: MutableStateFlow<PlayerViewState?>
) : Flow<PlayerViewState> {
    override suspend fun collect(collector: FlowCollector<PlayerViewState>) {
        // Collection never completes on its own, because a state flow never completes.
        return source.collect { state ->
            // only states with code 4 are passed on
            if (state != null && state.state() == 4) {
                collector.emit(state)
            }
        }
    }
}
