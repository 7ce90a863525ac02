/*
 * Closes the ad activity once the timeout expires, without checking whether the ad was shown;
 * cancelling the coroutine before the delay ends skips the close.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Dorme [timeoutMs] e poi chiude l'activity dell'ad.
 * Gli errori diversi dalla cancellazione durante l'attesa vengono ignorati.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun interstitialTimeoutDelay(
    coroutineScope: CoroutineScope,
    timeoutMs: Long,
    activity: MainActivity,
) {
    coroutineScope.filteredLog("InterstitialTimeout") { "InterstitialTimeout coroutine started" }
    coroutineScope.ensureActive()
    try {
        delay(timeoutMs)
        coroutineScope.filteredLog("InterstitialTimeout") { "InterstitialTimeout coroutine exceeded" }
        activity.closeAdActivity()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still propagates; otherwise the Throwable catch below would
        // swallow it.
        throw e
    } catch (_: Throwable) {
    }
}
