/*
 * Builds a handler that logs each unknown player action by name and turns known names into event
 * bus posts. These posts navigate to the current item's card link, open a URL from the action
 * parameters, show or close the anchor player, or request the orientation opposite to the
 * fullscreen state. Names it does not recognise are only logged as skipped.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.vo.CloseAnchorPlayer
import com.veldevik.tgcom.vo.NavigationEvent
import com.veldevik.tgcom.vo.RequestOrientationLandscape
import com.veldevik.tgcom.vo.RequestOrientationPortrait
import com.veldevik.tgcom.vo.ShowAnchorPlayer
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.lab.player.kit.UnknownAction
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.filteredLog

fun UnknownActionHandler(
    playerManager: PlayerManager,
    playerView: PlayerView
): suspend (UnknownAction) -> Unit = { result ->
    playerView.filteredLog(
        "PlayerManager::handleUnknownActions",
        msg = { "unknown player action: ${result.name}" }
    )

    when (result.name) {
        "goToLive" -> {
            // Nothing is posted when the state, request, item or card link is missing.
            playerManager.currentPlayerState?.viewRequest?.item?.cardLink?.let {
                playerManager.eventBus.post(
                    NavigationEvent(link = it, null)
                )
            }
        }

        "adPauseClick", "adInContentClick", "ctaClick", "LShapeClick" -> {
            // The URL parameter is turned into a string for a blank-target URL link. Missing
            // parameters or URL post nothing.
            result.parameters?.toMap()?.get(UnknownAction.Key.URL)?.let {
                playerManager.eventBus.post(
                    NavigationEvent(
                        link = Link(
                            value = it.toString(),
                            type = LinkType.URL,
                            target = LinkTarget.BLANK
                        ),
                        null
                    )
                )
            }
        }

        "collapse" -> playerManager.eventBus.post(ShowAnchorPlayer)
        "close" -> playerManager.eventBus.post(CloseAnchorPlayer)
        "fullscreen" -> when {
            // In fullscreen portrait is requested, otherwise landscape.
            playerManager.isInFullscreen -> playerManager.eventBus.post(RequestOrientationPortrait)
            else -> playerManager.eventBus.post(RequestOrientationLandscape)
        }

        else -> playerView.filteredLog(
            msg = { "Action skipped" }
        )
    }
}
