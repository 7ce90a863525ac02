/*
 * Unwraps a flow of Result values into plain player view states.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayerViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerManagerStateMapFlow(
    private val source: Flow<Result<PlayerViewState>>
) : Flow<PlayerViewState> {
    override suspend fun collect(collector: FlowCollector<PlayerViewState>) {
        return source.collect {
            // A failed Result throws here, ending collection with that exception.
            collector.emit(it.getOrThrow())
        }
    }
}
