/*
 * Handles interstitial ad show events passed in as an untyped callback argument. A Showed or Error
 * event sets the result flow to true and removes the overlay view from the activity's root. An
 * Error or Dismissed event requests the push-notification permission and closes the producer.
 * After a Showed event, a non-null timeout starts a delay coroutine in the producer's scope, and
 * the producer is not closed until a later event arrives.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.utils.AdvProvider
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * resultFlow is set to true once the ad has shown or failed, producer is closed when the ad
 * sequence ends, and a null timeoutMillis skips the delay after a Showed event.
 */
class InterstitialAdHandler(
    private val resultFlow: MutableStateFlow<Boolean>,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val producer: ProducerScope<*>,
    private val timeoutMillis: Long?
) : (Any?) -> Any? {
    override fun invoke(event: Any?) {
        // The unchecked cast throws ClassCastException for any argument that is not an
        // InterstitialShowEvent, null included.
        val showEvent = event as AdvProvider.InterstitialShowEvent
        if (showEvent == AdvProvider.InterstitialShowEvent.Showed || showEvent == AdvProvider.InterstitialShowEvent.Error) {
            resultFlow.value = true
            scope.filteredLog("InterstitialTimeout") { MainLogMessages(9).invoke() as String }
            activity._binding.root.removeView(activity._binding.interstitialOverlay)
            if (showEvent == AdvProvider.InterstitialShowEvent.Error) {
                scope.filteredLog("InterstitialTimeout") { MainLogMessages(10).invoke() as String }
                activity.checkPushNotificationPermission()
                producer.close(null)
            } else {
                timeoutMillis?.let {
                    scope.filteredLog("InterstitialTimeout") { MainLogMessages(11).invoke() as String }
                    // The delay runs on Dispatchers.Default as a child of the producer scope, so
                    // cancelling that scope also cancels the delay.
                    producer.launch(Dispatchers.Default) { interstitialTimeoutDelay(this, it, activity) }
                }
            }
        }
        // Closing with a null cause ends the producer normally rather than as a failure.
        if (showEvent == AdvProvider.InterstitialShowEvent.Dismissed || showEvent == AdvProvider.InterstitialShowEvent.Error) {
            activity.checkPushNotificationPermission()
            activity._binding.root.removeView(activity._binding.interstitialOverlay)
            scope.filteredLog("InterstitialTimeout") { MainLogMessages(12).invoke() as String }
            producer.close(null)
        }
    }
}
