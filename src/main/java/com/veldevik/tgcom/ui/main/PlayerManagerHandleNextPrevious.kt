/*
 * Handles a play-request change by moving to the next or previous video. It only acts while the
 * manager is in a Playing state. It first stores the current item's playback position in the page
 * source, then rebuilds the setup from that source. It takes the neighbouring request from the
 * setup, replaces the current state and reports the user action.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.main.player.behaviours.NextVideoBehaviour
import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState
import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun PlayerManager.handleNextPrevious(
    reason: PlayRequestChangeEvent.Reason?,
    playerView: PlayerView
) {
    // reasons are matched by their ordinal
    when (reason?.ordinal) {
        // Any other ordinal, or a null reason, leaves everything unchanged.
        2, 7, 6 -> {
            playerView.filteredLog("PlayerManager::handleNextPrevious") { "next video" }
            // Returns silently unless the manager is currently Playing.
            val current = currentPlayerState as? PlayerManagerState.Playing ?: return
            current.also { playing ->
                playing.viewRequest.item?.let {
                    // The player position, in milliseconds, is turned into a Duration and stored
                    // for this item before buildSetup runs.
                    playing.pageSource.entries[it] = playing.playerView.currentPlayerPosition.toDuration(DurationUnit.MILLISECONDS)
                }
                val newVideoManagerSetup = playing.pageSource.buildSetup(playing)
                // With no next request, the state stays as it is, but the saved position remains
                // recorded.
                val newRequest = newVideoManagerSetup.nextRequest ?: return
                val newState = PlayerManagerState.Playing.withRequest(playing, newRequest)
                // The state is replaced before onStateUpdated is awaited.
                currentPlayerState = newState
                onStateUpdated(newState, NextVideoBehaviour.PlayerUserAction.NEXT_VIDEO)
            }
        }
        // Mirrors the branch above but uses previousRequest and reports PREV_VIDEO.
        1 -> {
            playerView.filteredLog("PlayerManager::handleNextPrevious") { "previous video" }
            val current = currentPlayerState as? PlayerManagerState.Playing ?: return
            current.also { playing ->
                playing.viewRequest.item?.let {
                    playing.pageSource.entries[it] = playing.playerView.currentPlayerPosition.toDuration(DurationUnit.MILLISECONDS)
                }
                val newVideoManagerSetup = playing.pageSource.buildSetup(playing)
                val newRequest = newVideoManagerSetup.previousRequest ?: return
                val newState = PlayerManagerState.Playing.withRequest(playing, newRequest)
                currentPlayerState = newState
                onStateUpdated(newState, NextVideoBehaviour.PlayerUserAction.PREV_VIDEO)
            }
        }
    }
}
