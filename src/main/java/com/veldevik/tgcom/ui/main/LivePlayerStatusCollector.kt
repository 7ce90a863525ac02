/*
 * Collector that wraps each incoming Boolean with the activity's current remote player view and
 * passes the bundle downstream.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.remote_player_view.LivePreviewPlayerStatusBundle

import kotlinx.coroutines.flow.FlowCollector

class LivePlayerStatusCollector(
    private val collector: FlowCollector<LivePreviewPlayerStatusBundle>,
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The player view is read when each value arrives, so every bundle holds the view current
        // at that moment.
        val liveBundle = LivePreviewPlayerStatusBundle(
            value,
            activity.playerManager.currentRemotePlayerView
        )
        collector.emit(liveBundle)
    }
}
