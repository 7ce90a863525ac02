/*
 * Starts playback of a request on an existing player view and records the resulting Playing state.
 * A request that matches the currently paused one gets its view back untouched. Otherwise the view
 * is set up and startPlaying is awaited, and its Result decides the outcome. Success publishes the
 * state and applies the source's audio behaviour, a PlayerException becomes a
 * PlayerHolder.PlayerHolderErrorException, and any other failure gives null.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.main.player.behaviours.DefaultAudioBehaviour.AudioBehaviour
import com.veldevik.tgcom.ui.main.player.behaviours.PlayerPageSource
import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState
import it.obvara.tgcom.R
import it.mediaset.lab.player.kit.PlayRequest
import it.mediaset.lab.player.kit.PlayerException
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view_request.ContainerSize
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun PlayerManager.playerRequestPlay(
    coroutineScope: CoroutineScope,
    state: PlayRequestState,
    playerView: PlayerView,
    request: PlayerViewRequest,
    playRequest: PlayRequest,
    source: PlayerPageSource
): PlayerView? {
    coroutineScope.filteredLog("PlayerManager::playerRequest") { "playerRequestPlay before playerRequestPlay" }

    // Skipping here leaves the paused view as it is, with no setup, replay or state change.
    if (isSameAsCurrentlyPaused(state)) {
        coroutineScope.filteredLog("PlayerManager::playerRequest") { "playerRequestPlay: skipping, same as currently paused" }
        return playerView
    }else{
        coroutineScope.filteredLog("PlayerManager::playerRequest") { "playerRequestPlay: not skipping, not same as currently paused" }
    }

    // z-index of the player view, higher for medium containers
    val onTop = request.containerSize == ContainerSize.medium
    // A medium container gets 12 and any other size gets 11, so a medium player view sits one
    // layer higher.
    val zIndex = when {
        onTop -> 12
        else -> 11
    }

    // A null titleOn falls back to showing the title.
    playerView.setupPlayerView(
        zIndex = zIndex,
        title = request.titleOn ?: true
    )

    startPlaying(playerView, playRequest)
        .onSuccess {
            val playingState = PlayerManagerState.Playing(source, request, playerView, null)
            // onStateUpdated is called before currentPlayerState holds the new state.
            onStateUpdated(playingState)
            currentPlayerState = playingState
            // If the play was successful, we apply the audio behaviour the source defines for this request.
            when (source.createAudioBehaviour(state)) {
                AudioBehaviour.MUTED -> playerView.mute()
                AudioBehaviour.UNMUTED -> playerView.unmute()
            }

            // onSuccess and onFailure are inline, so these returns leave playerRequestPlay itself.
            return playerView
        }
        .onFailure { failure ->
            if (failure is PlayerException){
                val errTitle = playerView.context.getString(R.string.player_error_default_title)
                val errDescription = playerView.context.getString(R.string.player_error_default_description)
                // Player errors are rethrown with the default localized texts and the failure's
                // analytics code, and the original error is kept as the cause.
                throw PlayerHolder.PlayerHolderErrorException(errTitle, errDescription, failure.analyticsCode, failure)
            }else {
                return null
            }
        }
    return null
}
