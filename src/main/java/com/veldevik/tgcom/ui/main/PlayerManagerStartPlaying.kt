/*
 * Plays a request on a player view by awaiting the Rx result of play, and reports the outcome as a
 * Result. Cancellation propagates, while any other error is logged, shown in a snackbar and
 * returned as a failure.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayRequest
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

internal suspend fun PlayerManager.startPlaying(
    playerView: PlayerView,
    request: PlayRequest
): Result<Unit> = coroutineScope {
    filteredLog("PlayerManager::playerRequest") { "playerRequestPlay before playRequest" }

    val result: Result<Unit> = try {
        playerView.play(request)
            .await()
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // onFailure returns the same Result, which becomes the function's value.
    result.onFailure { e: Throwable ->
        filteredLog("PlayerManager", e) { "playerRequestPlay playRequest failure" }
        launchPlayerPlayErrorSnackbar(e, request)
    }
}
