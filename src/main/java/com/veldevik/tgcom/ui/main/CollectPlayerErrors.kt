package com.veldevik.tgcom.ui.main

import io.reactivex.Observable
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * Collects video playing errors from the [view]'s rx pipeline and launches a snackbar
 * with the appropriate error message to be displayed.
 *
 * @param manager the manager showing the snackbar
 * @param view the view from where the pipeline originates
 * @param state the play-request leading to the error
 */
internal fun CoroutineScope.collectPlayerErrors(manager: PlayerManager, view: PlayerView, state: PlayerViewRequest) {
    // A stream failure is shown like an emitted error, but collection then ends, so later errors
    // from this view are not shown.
    // The view posts its PlayerExceptions on its event stream.
    (view.eventSubject as Observable<*>).ofType(Throwable::class.java)
        .asFlow()
        .catch { manager.launchPlayerPlayErrorSnackbar(it, state) }
        .onEach { manager.launchPlayerPlayErrorSnackbar(it, state) }
        .launchIn(this@collectPlayerErrors)
}
