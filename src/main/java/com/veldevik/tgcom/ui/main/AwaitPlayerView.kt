package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import io.reactivex.Observable
import it.mediaset.lab.player.kit.PlayerViewState
import io.reactivex.functions.BiFunction
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.lab.player.kit.PlayerRxAdapter
import it.mediaset.lab.player.kit.RTILabPlayerKit
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import kotlinx.coroutines.rx2.await
import java.lang.ref.WeakReference

/**
 * Returns the cached [PlayerView] for the video type of the given [state], or creates one once the player kit
 * is ready, then attaches the state, unknown actions, next/previous and error handlers to it.
 */
internal suspend fun PlayerManager.awaitPlayerView(state: PlayRequestState): PlayerView {
    // Any behaviour other than "livePreview", including null, falls back to "standard", so only
    // these two values reach createPlayerView.
    val playerBehaviour = state.viewRequest.playerBehaviour
        .takeIf { it == "livePreview" }
        ?: "standard"
    // The enum name is the cache key, so live preview and live standard players are cached apart
    // from each other and from VOD.
    val playerType = when {
        state.viewRequest is PlayerForLiveRequest && playerBehaviour == "livePreview" -> PlayerManager.PlayerRequestVideoType.LIVE_LIVE_PREVIEW
        state.viewRequest is PlayerForLiveRequest -> PlayerManager.PlayerRequestVideoType.LIVE_STANDARD
        else -> PlayerManager.PlayerRequestVideoType.VOD_STANDARD
    }.name

    // cancel the handlers attached to the previously used player view
    playerUnknownActionsHandlingJob?.cancel()
    // Cancelled before any view is chosen so handlers of the previous request never act on the
    // view about to be reused.
    playerViewStateHandlingJob?.cancel()
    playerErrorHandlingJob?.cancel()
    onNextPrevEventListenerJob?.cancel()

    for ((playerTypeName, playerWeakViewRef) in playerTypeToPlayerViewMap) {
        // stop every player view, except the one of the requested type when it holds the currently paused request
        playerWeakViewRef.get()
            ?.takeIf { playerTypeName != playerType || !isSameAsCurrentlyPaused(state) }
            ?.run { stop() }
    }

    // reuse the cached view of this type, otherwise create a new one and forward its state
    val view = playerTypeToPlayerViewMap[playerType]?.get() ?: run {
        // Creating a view before the kit is ready is not attempted; both awaits suspend this call.
        RTILabPlayerKit.getInstance().ready().await()
        RTILabPlayerKit.getInstance().createPlayerView(activity, playerBehaviour).await().also { newView ->
            playerTypeToPlayerViewMap[playerType] = WeakReference(newView)

            // Each pair carries the latest view state with the latest ad visibility; repeated
            // identical ad flags are dropped so they do not re-emit the same pair.
            // The view state is built from the player's events as the kit builds it (PlayerRxAdapter kind 24).
            Observable.combineLatest(
                newView.playerEventSubject,
                newView.adVisibleSubject.distinctUntilChanged(),
                BiFunction<Any, Any, Pair<PlayerViewState, Boolean>> { playerEvent, isAdVisible -> (PlayerRxAdapter(24).apply(playerEvent, isAdVisible) as PlayerViewState) to (isAdVisible as Boolean) },
            ).subscribe(_playerViewStateSubject)
        }
    }

    // Handlers are reattached on every call, even for a cached view, since their jobs were
    // cancelled above.
    view.run {
        handleState(state.viewRequest)
        handleUnknownActions(state.viewRequest)
        handleNextPrevious(state.viewRequest)
        handleError(state.viewRequest)
    }

    return view
}
