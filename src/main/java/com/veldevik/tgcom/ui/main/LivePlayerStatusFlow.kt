/*
 * Maps an upstream Boolean flow to player status bundles by collecting it through
 * LivePlayerStatusCollector.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.remote_player_view.LivePreviewPlayerStatusBundle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LivePlayerStatusFlow(
    private val upstream: Flow<Boolean>,
    private val activity: MainActivity
) : Flow<LivePreviewPlayerStatusBundle> {
    override suspend fun collect(collector: FlowCollector<LivePreviewPlayerStatusBundle>) {
        // Each call to collect starts a new collection of the upstream flow.
        upstream.collect(LivePlayerStatusCollector(collector, activity))
    }
}
