/*
 * Serves a player view for a page's view request. The request passes a chain of guards: a live
 * preview whose continue-watch entry already exists, a missing page, no page source, and no play
 * request. Each guard that fails posts an error snackbar through the manager and returns null.
 * Next, the manager's currentPlayerState splits the request into a first request or one against a
 * Playing state. When the Playing state is on the same item, the existing view is refreshed and
 * the state is re-emitted; otherwise autoplay rules decide whether the current playback is stopped
 * and a new one is started. Work on the player view is switched to Dispatchers.Main, and the rest
 * runs on the caller's context.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.main.player.behaviours.PlayerPageSource
import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState
import com.veldevik.tgcom.vo.HideAnchorPlayer
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Tag shared by every filteredLog call below, so all messages of one request can be filtered
 * together.
 */
private const val LOG_TAG = "PlayerManager::playerRequest"

/**
 * Suspends while reading the player's mute state and while switching to the main thread. It
 * returns the view to show, or null when the request is refused; every refusal path launches an
 * error snackbar first. The coroutineScope parameter is used here only as the receiver of
 * filteredLog.
 */
internal suspend fun playerRequestLambda(
    manager: PlayerManager,
    viewRequest: PlayerViewRequest,
    referenceType: ReferenceType?,
    pageHost: PageHost?,
    coroutineScope: CoroutineScope,
): PlayerView? {
    coroutineScope.filteredLog(LOG_TAG) {
        "playerRequest: $viewRequest"
    }

    // Launched before any check runs, so a refused request shows this snackbar followed by an
    // error snackbar.
    manager.launchPlayerCreationRequestSnackbar(viewRequest)

    if (viewRequest.playerBehaviour == "livePreview") {
        coroutineScope.filteredLog(LOG_TAG) {
            "livePreview request: $viewRequest"
        }

        // A live preview is blocked when the page host's local info helper already holds an entry
        // under the live preview id built from the item. With no page host the lookup yields null
        // and the request goes on.
        val continueWatchShown = pageHost?.localInfoHelper
            ?.infoForSync(PlayerHolder.getLivePreviewAdditionalInfoId(viewRequest.item)) != null
        if (continueWatchShown) {
            coroutineScope.filteredLog(LOG_TAG) {
                "continueWatch already shown, stopping the player request"
            }

            manager.launchPlayerCreationErrorSnackbar(
                message = "LivePreview request continueWatch was already shown, block the player request",
                viewRequest = viewRequest,
            )
            return null
        } else {
            coroutineScope.filteredLog(LOG_TAG) {
                "continueWatch not shown, running the player request"
            }
        }
    }

    val page = viewRequest.page
    if (page == null) {
        coroutineScope.filteredLog(LOG_TAG) {
            "null page in the view request"
        }

        manager.launchPlayerCreationErrorSnackbar(
            message = "Cannot handle player request for null page",
            viewRequest = viewRequest,
        )
        return null
    }

    // Read once and used both for the page-source reuse test and for the First/Existing choice, so
    // both decisions see the same state.
    val currentPlayerState = manager.currentPlayerState

    coroutineScope.filteredLog(LOG_TAG) {
        "current player state retrieved"
    }

    // check if the view request page is already handled
    val pageSource = if (currentPlayerState != null && currentPlayerState.pageSource.page == page) {
        coroutineScope.filteredLog(LOG_TAG) {
            "page source found in the current player state"
        }
        // Reusing the playing state's page source keeps its item list, which the user-interaction
        // removal and the "paused by user" checks below both act on.
        currentPlayerState.pageSource
    } else {
        coroutineScope.filteredLog(LOG_TAG) {
            "checking page types, current player state: $currentPlayerState"
        }
        coroutineScope.filteredLog(LOG_TAG) {
            "finding entries for the page"
        }
        // picks a home page or a leaf source from the page type, then from the reference type
        PlayerPageSource.fromPage(pageHost, page, referenceType)
    }

    coroutineScope.filteredLog(LOG_TAG) {
        "page source: $pageSource"
    }

    // if for some reason it wasn't discovered any page source, it's not possible to handle the player request
    if (pageSource == null) {
        coroutineScope.filteredLog(LOG_TAG) {
            "cannot define the page source for page ${page.type} and reference type $referenceType"
        }

        manager.launchPlayerCreationErrorSnackbar(
            message = "Cannot define PlayerPageSource for pageType ${page.type} and referenceType $referenceType",
            viewRequest = viewRequest,
        )
        return null
    }

    // handle the media selected view - explicit user selection
    if (viewRequest.cause == PlayerViewRequestCause.userInteraction) {
        // An explicit selection clears the anchor player's closed flag and drops the selected item
        // from the page source's items. After that, the "video was paused by user" reason can no
        // longer match for this item.
        manager.resetAnchorPlayerClosedStatus()

        viewRequest.item?.let { mediaItem -> pageSource.items.remove(mediaItem) }
    }

    // The manager picks the play request from the page source's entries; null means no entry fits
    // this view request.
    val playRequest = manager.getPlayRequest(viewRequest, pageSource.entries)
    if (playRequest == null) {
        coroutineScope.filteredLog(LOG_TAG) {
            "cannot define the play request for $viewRequest"
        }

        manager.launchPlayerCreationErrorSnackbar(
            message = "Cannot handle player request for viewRequest",
            viewRequest = viewRequest,
        )
        return null
    }

    // Only a Playing state counts as an existing playback; null or any other PlayerManagerState
    // gives a First request.
    val playRequestState = when (val playingState = currentPlayerState as? PlayerManagerState.Playing) {
        null -> PlayRequestState.First(
            viewRequest = viewRequest,
            playRequest = playRequest,
            pageSource = pageSource,
        )
        else -> PlayRequestState.Existing(
            currentPlayerState = playingState,
            viewRequest = viewRequest,
            playRequest = playRequest,
            pageSource = pageSource,
        )
    }

    return when (playRequestState) {
        is PlayRequestState.Existing -> {

            // PlayRequestState.Existing with currentPlayerState on a different mediaItem
            if (playRequestState.currentPlayerState.viewRequest.item != viewRequest.item) {
                coroutineScope.filteredLog(LOG_TAG) {
                    "WillNewVideoStartPlaying() -> Starting a new player"
                }

                // In this branch a user interaction always allows playback. Otherwise the page
                // source decides from the request state, the latest player view state and the
                // current manager state.
                val allowAutoPlay = viewRequest.cause == PlayerViewRequestCause.userInteraction ||
                    pageSource.allowAutoPlay(
                        playRequestState,
                        manager._playerViewStateFlow.value,
                        currentPlayerState
                    )
                if (allowAutoPlay.not()) {
                    coroutineScope.filteredLog(LOG_TAG) {
                        "AllowAutoPlay(): Denied to play video"
                    }

                    // Always true on this path, because Existing is built only from a Playing
                    // state.
                    val currentPlayerStatePlaying = currentPlayerState is PlayerManagerState.Playing
                    val playerViewState = manager._playerViewStateFlow.value
                    // The first matching branch gives the reason, so an advert outranks a user
                    // pause, and the mute check runs only when neither holds. For example, an
                    // ad-free state with the item absent from items and a muted player falls
                    // through to "unknown reason".
                    val reason = when {
                        // state 7 is reported while an advertisement is playing
                        playerViewState != null && playerViewState.state() == 7 && currentPlayerStatePlaying -> "adv is playing"
                        playRequestState.pageSource.items.contains(playRequestState.viewRequest.item) -> "video was paused by user"
                        (playRequestState.currentPlayerState.playerView.observeMuted().awaitFirst() as Boolean).not() -> "current playing video is not mute"
                        else -> "unknown reason"
                    }

                    manager.launchPlayerCreationErrorSnackbar(
                        message = "Denied to play, $reason.",
                        viewRequest = viewRequest,
                    )
                    return null
                } else {
                    coroutineScope.filteredLog(LOG_TAG) {
                        "AllowAutoPlay(): allowing the video autoplay"
                    }

                    coroutineScope.filteredLog(LOG_TAG) {
                        "RequestState.Existing -> Starting a new playRequest"
                    }

                    // The current playback is stopped on the main thread before the anchor player
                    // is hidden and a view is obtained for the new request.
                    withContext(Dispatchers.Main) {
                        manager.playerRequestStopCurrent(playRequestState)
                    }

                    manager.eventBus.post(HideAnchorPlayer)

                    // The view is created or fetched on the caller's context; only playVideo,
                    // whose result is returned, runs on Main.
                    val playerView = manager.createOrRetrievePlayerView(playRequestState)
                    return withContext(Dispatchers.Main) {
                        manager.playVideo(
                            playRequestState = playRequestState,
                            playerView = playerView,
                            viewRequest = viewRequest,
                            playRequest = playRequest,
                            pageSource = pageSource,
                        )
                    }
                }
            } else {
                coroutineScope.filteredLog(LOG_TAG) {
                    "WillNewVideoStartPlaying() -> Limiting the action to a viewRequest update"
                }

                // PlayRequestState.Existing with same currentPlayerState mediaItem
                val playerView = playRequestState.currentPlayerState.playerView

                coroutineScope.filteredLog(LOG_TAG) {
                    "updating the view of the view request"
                }

                // For the same item the playing view is kept and only refreshed with the new
                // request on the main thread. Nothing is stopped and playVideo is not called
                // again.
                withContext(Dispatchers.Main) {
                    manager.updatePlayerView(playerView, viewRequest)
                }

                coroutineScope.filteredLog(LOG_TAG) {
                    "player view updated, emitting the player manager state"
                }

                // The Playing state is rebuilt with the new view request. Observers are notified
                // through onStateUpdated before currentPlayerState is replaced.
                PlayerManagerState.Playing
                    .withRequest(
                        state = playRequestState.currentPlayerState,
                        viewRequest = viewRequest,
                    ).also { newState ->
                        manager.onStateUpdated(newState)
                        manager.currentPlayerState = newState
                    }

                coroutineScope.filteredLog(LOG_TAG) {
                    "player view served to the callback"
                }

                // Returns the view held by the current Playing state, not a newly created one.
                return playerView
            }
        }

        is PlayRequestState.First -> {
            coroutineScope.filteredLog(LOG_TAG) {
                "RequestState.First -> Starting a new playRequest"
            }

            // Here the flag is true when playback is denied. A request is stopped only when it is
            // not a user interaction and its page source refuses autoplay; any user interaction
            // goes through.
            val allowAutoPlay = viewRequest.cause != PlayerViewRequestCause.userInteraction && !pageSource.allowAutoPlay(
                playRequestState,
                manager._playerViewStateFlow.value,
                currentPlayerState
            )
            if (allowAutoPlay) {
                coroutineScope.filteredLog(LOG_TAG) {
                    "AllowAutoPlay(): Denied to play video"
                }

                // Always false on this path, because First is built only when the state is not
                // Playing, so the advert reason below cannot be picked.
                val currentPlayerStatePlaying = currentPlayerState is PlayerManagerState.Playing
                val playerViewState = manager._playerViewStateFlow.value
                // Same order as the existing branch but without the mute check, since a First
                // request carries no current player view to query.
                val reason = when {
                    // state 7 is reported while an advertisement is playing
                    playerViewState != null && playerViewState.state() == 7 && currentPlayerStatePlaying -> "adv is playing"
                    playRequestState.pageSource.items.contains(playRequestState.viewRequest.item) -> "video was paused by user"
                    else -> "unknown reason"
                }
                manager.launchPlayerCreationErrorSnackbar(
                    message = "Denied to play, $reason.",
                    viewRequest = viewRequest,
                )
                return null
            } else {
                coroutineScope.filteredLog(LOG_TAG) {
                    "AllowAutoPlay(): allowing the video autoplay"
                }

                // There is no current playback to stop, so a view is created or fetched and then
                // handed to playVideo on the main thread.
                val playerView = manager.createOrRetrievePlayerView(playRequestState)
                return withContext(Dispatchers.Main) {
                    manager.playVideo(
                        playRequestState = playRequestState,
                        playerView = playerView,
                        viewRequest = viewRequest,
                        playRequest = playRequest,
                        pageSource = pageSource,
                    )
                }
            }
        }
    }
}
