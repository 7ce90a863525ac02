package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Corpo della coroutine di timeout dell'interstitial: dorme per [timeoutMs] e poi,
 * se [adShownFlow] e' ancora `false`, chiude l'[MainActivity] dell'ad sul main thread,
 * esegue le azioni di chiusura e chiude il [channel].
 * Gli errori diversi dalla cancellazione vengono ignorati.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun interstitialTimeoutWatcher(
    coroutineScope: CoroutineScope,
    timeoutMs: Long,
    adShownFlow: MutableStateFlow<Boolean>,
    activity: MainActivity,
    channel: ProducerScope<*>,
) {
    // The activity is finished only when the wait elapses and no ad has been shown; otherwise
    // nothing is closed.
    try {
        coroutineScope.filteredLog("InterstitialTimeout") { "InterstitialTimeout coroutine started" }
        coroutineScope.ensureActive()
        // delay is cancellable, so cancelling the scope before the timeout stops the watcher here
        // without closing anything.
        delay(timeoutMs)
        if (adShownFlow.value.not()) {
            coroutineScope.filteredLog("InterstitialTimeout") { "InterstitialTimeout coroutine exceeded" }
            // finish runs on the main thread because this coroutine may be on another dispatcher.
            withContext(Dispatchers.Main) {
                activity.finish()
            }
            activity.closeAdActivity()
            activity.checkPushNotificationPermission()
            // Closing the channel ends the producer, so collectors stop waiting for a status.
            channel.close()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it still propagates; only other errors are ignored.
        throw e
    } catch (_: Throwable) {
    }
}
