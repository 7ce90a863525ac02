/*
 * Serialises player requests behind playerRequestMutex and turns each failure into a snackbar plus
 * either a thrown error or null. Under the lock, playerRequest runs, a non-null view has its
 * overlay cleared, and cancellation propagates unchanged.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

/**
 * Responsible for mutex access on [requestForPlay]
 */
suspend fun PlayerManager.requestForPlaySuspend(request: PlayerViewRequest, referenceType: ReferenceType?, pageHost: PageHost?): PlayerView? = coroutineScope {
    playerRequestMutex.withLock {
        // Cancellation while waiting for the lock stops here, before any player work.
        ensureActive()
        val result: Result<PlayerView?> = try {
            Result.success(playerRequest(request, referenceType, pageHost)?.also {
                it.setOverlayView(null)
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let { throwable ->
            launchPlayerCreationErrorSnackbar(throwable, request)
        }

        // If the caller was cancelled during the request, this throws instead of returning a
        // result.
        ensureActive()
        val holder = result.exceptionOrNull()
        // Only PlayerHolderErrorException reaches the caller; any other failure returns null after
        // its snackbar.
        when (holder) {
            is PlayerHolder.PlayerHolderErrorException -> throw holder
            else -> result.getOrNull()
        }
    }
}
