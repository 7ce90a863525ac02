/*
 * Handles one queued side-effect state by deciding whether the holder starts playback or hands its
 * player to the anchor. While the device is fullscreen nothing happens. A visible slot without a
 * player requests one as autoplay when autoplay is on or the playable is in the anchor. A hidden
 * slot that holds a player triggers an anchor request.
 */
package it.mediaset.rtiuikitnews.view.util

import androidx.compose.runtime.State

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitnews.events.AnchorPlayerCloseRequest

import kotlinx.coroutines.CoroutineScope

internal suspend fun PlayerHolder.handleSideEffectState(
    isDeviceFullscreen: State<Boolean>,
    scope: CoroutineScope,
    state: PlayerHolder.SideEffectState
) {
    scope.filteredLog("PlayerHolder::getPlayerWrapper") { "queued job started: $state" }
    if (isDeviceFullscreen.value) return
    // Visibility is compared with true and false explicitly, so a null visibility matches neither
    // branch and nothing is requested.
    when {
        // view is visible and no player was attached before -> play
        state.player == null && state.isVisible == true -> {
            // play only on autoplay or when the playable is in the anchor
            if (state.isAutoPlay || state.playableState?.isInAnchor.safe()) {
                scope.filteredLog("PlayerHolder::getPlayerWrapper") { "requesting autoplay" }
                val player = requestAndAttachPlayerView(PlayerViewRequestCause.autoplay)
                if (player is RemotePlayerWrapper) {
                    // For a remote player, its current view, if there is one, is pushed into the
                    // player flow so the state reflects the attached view.
                    player.playerViewFlow.value?.let { state.playerMutableStateFlow.emit(it) }
                }
                scope.filteredLog("PlayerHolder::getPlayerWrapper") { "player received ${player != null}" }
                // If the live preview has ended and the playable is in the anchor, an anchor close
                // is requested and the function returns early.
                if (isLivePreviewEnded()) {
                    if (state.playableState?.isInAnchor.safe()) {
                        scope.filteredLog("PlayerHolder::getPlayerWrapper") { "request anchor close, livePreview ended and player is appearing" }
                        coreEventHandler(AnchorPlayerCloseRequest)
                        return
                    }
                }
                if (state.isVisible == false && state.player != null) {
                    anchorRequest()
                }
            }
        }
        // view is hidden and a player was attached before -> request anchor
        state.player != null && state.isVisible == false -> {
            scope.filteredLog("PlayerHolder::getPlayerWrapper") { "requesting anchor" }
            anchorRequest()
        }
    }
}
