/*
 * Detaches the player view, hides the anchor player via the event bus, then sets the view up again
 * with a mode and title flag taken from the request.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.vo.HideAnchorPlayer
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.view_request.ContainerSize
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest

suspend fun PlayerObserverOnLoadingFlow(
    playerManager: PlayerManager,
    playerView: PlayerView,
    playItem: PlayerViewRequest
) {
    playerManager.detachPlayerView(playerView)
    playerManager.eventBus.post(HideAnchorPlayer)
    // Medium containers give mode 12, and every other size gives 11.
    val playerMode = if (playItem.containerSize == ContainerSize.medium) 12 else 11
    playerManager.setupPlayerView(
        playerView,
        playerMode,
        titleOn = playItem.titleOn ?: true
    )
}
