/*
 * Bridges the player view's Rx player-event and ad-visibility streams into a coroutine flow
 * launched in the receiver scope. Each combined pair goes to the player manager, and a stream
 * error goes once to its catch handler, which ends that flow. A second flow watches the manager's
 * player view state and posts a bus event for it. The function returns right after launching both
 * collectors, which run until the scope is cancelled.
 */
package com.veldevik.tgcom.ui.main

import io.reactivex.Observable
import it.mediaset.lab.player.kit.PlayerView
import io.reactivex.functions.BiFunction
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

suspend fun CoroutineScope.handleStateFlows(
    playerManager: PlayerManager,
    fromPlayerView: PlayerView,
    withPlayerViewRequest: PlayerViewRequest
) {
    // Rx errors are carried as failed results and rethrown in the flow, where catch handles them
    Observable.combineLatest(
        fromPlayerView.playerEventSubject,
        fromPlayerView.adVisibleSubject.distinctUntilChanged(),
        BiFunction<Any, Any, Pair<Any, Any>> { playerEvent, adVisible -> playerEvent to adVisible }
    ).map {
        // combineLatest emits only after both subjects have emitted, then again on each new value
        // from either.
        Result.success(it)
    }.onErrorReturn {
        Result.failure(it)
    }.asFlow()
        .map { it.getOrThrow() }
        .catch {
            playerManager.subscribePlayerObservableCatch(it, withPlayerViewRequest)
        }.onEach {
            playerManager.subscribePlayerObservableOnNext(it, "playerObservable")
        }.launchIn(this)

    // Picture-in-picture is checked as each value arrives, so changes made during that mode post
    // no event.
    playerManager._playerViewStateFlow
        .filter { it != null && !playerManager.activity.isInPictureInPictureMode }
        .onEach {
            playerManager.eventBus.post(PlayerRequestChangedFlow())
        }.launchIn(this)
}

/** Posted on the event bus when the player view state changes outside picture-in-picture. */
internal class PlayerRequestChangedFlow
