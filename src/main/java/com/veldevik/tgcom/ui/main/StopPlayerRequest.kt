/*
 * Builds a handler that saves the old player's position for its item, then detaches that player
 * and stops its playback. Any state other than Existing fails the cast.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun StopPlayerRequestHandler(
    playerManager: PlayerManager
): suspend (PlayRequestState) -> Unit = { oldState ->
    val currentState = (oldState as PlayRequestState.Existing).currentPlayerState
    val oldPlayerView = currentState.playerView
    val item = currentState.viewRequest.item
    val currentPlayerPosition = oldPlayerView.currentPlayerPosition
    item?.let {
        // The position is stored as a Duration from milliseconds, so 90000 becomes 1m 30s. Nothing
        // is stored when the item is null.
        currentState.pageSource.entries[it] =
            currentPlayerPosition.toDuration(DurationUnit.MILLISECONDS)
    }
    playerManager.detachPlayerView(oldPlayerView)
    oldPlayerView.stopPlayback()
}
