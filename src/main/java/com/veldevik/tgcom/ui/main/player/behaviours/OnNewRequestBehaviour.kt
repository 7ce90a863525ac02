/*
 * Decides whether a newly requested video may start playing by itself. allowAutoPlay runs checks
 * in order, and any of them can refuse early: first a player that is already playing, then an item
 * already in the page source, then the kind of request. isAutoPlayAllowed is a separate,
 * non-suspending check that looks only at the player view. Default is the one implementation given
 * here.
 */
package com.veldevik.tgcom.ui.main.player.behaviours

import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState
import it.mediaset.lab.player.kit.PlayerViewState
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlinx.coroutines.rx2.awaitFirst

interface OnNewRequestBehaviour {
    /**
     * Suspends for an Existing request while it waits for the muted flag, so it must be called
     * from a coroutine.
     */
    suspend fun allowAutoPlay(
        request: PlayRequestState,
        playerViewState: PlayerViewState?,
        playerManagerState: PlayerManagerState?
    ): Boolean

    fun isAutoPlayAllowed(
        playerManagerState: PlayerManagerState,
        playerViewState: PlayerViewState?
    ): Boolean

    data object Default : OnNewRequestBehaviour {
        override suspend fun allowAutoPlay(
            request: PlayRequestState,
            playerViewState: PlayerViewState?,
            playerManagerState: PlayerManagerState?
        ): Boolean {
            filteredLog("OnNewRequestBehaviour::allowAutoPlay") { "allowAutoPlay()" }
            // Both conditions must hold: the manager is Playing and the view reports state code 7.
            // A null view makes this false, so the later checks still run.
            val isPlaying =
                playerManagerState is PlayerManagerState.Playing && playerViewState?.state() == 7
            filteredLog("OnNewRequestBehaviour::allowAutoPlay") { "isPlaying: $isPlaying" }
            if (isPlaying) return false

            // Uses the list's contains, so the item's equals decides what counts as a duplicate,
            // and a repeated item never autoplays.
            val isItemAlreadyInPageSource = request.pageSource.items.contains(request.viewRequest.item)
            filteredLog("OnNewRequestBehaviour::allowAutoPlay") { "isItemAlreadyInPageSource: $isItemAlreadyInPageSource" }
            if (isItemAlreadyInPageSource) return false

            // A first request always autoplays; an existing one autoplays only when the current
            // player view reports muted, with the Rx result awaited through awaitFirst().
            val nextVideoState = when (request) {
                is PlayRequestState.First -> true
                is PlayRequestState.Existing -> (request.currentPlayerState.playerView.observeMuted().awaitFirst() as Boolean).also {
                    filteredLog("OnNewRequestBehaviour::allowAutoPlay") { "isMute: $it" }
                }
            }
            filteredLog("OnNewRequestBehaviour::allowAutoPlay") { "nextVideoState: $nextVideoState" }
            return nextVideoState
        }

        override fun isAutoPlayAllowed(
            playerManagerState: PlayerManagerState,
            playerViewState: PlayerViewState?
        ): Boolean {
            // A null view allows autoplay. Otherwise only a view reporting state code 3 while
            // disabled blocks it. The manager state is never read here.
            return playerViewState?.let {
                it.state() != 3 || it.isEnabled
            } ?: true
        }
    }
}
