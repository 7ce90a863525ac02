/*
 * Turns a flow of results into a flow of unknown actions. Each result is unwrapped while
 * collecting, so a failure throws out of collect.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.UnknownAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnknownActionMapFlow(
    private val flow: Flow<Result<UnknownAction>>
) : Flow<UnknownAction> {
    override suspend fun collect(collector: FlowCollector<UnknownAction>): Unit =
        flow.collect(UnknownActionResultCollector(collector))
}
