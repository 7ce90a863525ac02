package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlin.coroutines.coroutineContext
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.veldevik.tgcom.utils.InterstitialLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows an interstitial only when the app reports ads enabled, with an optional timeout racing the
 * ad, and returns once either finishes.
 */
internal suspend fun MainActivity.interstitialAds(
    maxAdDurationInMillis: Long?,
    adUnitId: String
) = withContext(coroutineContext) {
    // A missing provider, an empty flow value or false all count as ads disabled, since only an
    // explicit true passes.
    if ((application as? IAdvDataProvider)?.advStateFlow()?.first() != true) {
        // hide adContainerView
        withContext(coroutineContext + Dispatchers.Main) {
            // Skips touching views if the caller was cancelled before the main-thread switch ran.
            ensureActive()
            // Hide AdContainerView
            binding.adContainerView.let { adContainerView ->
                binding.root.removeView(adContainerView)
            }
        }
        // On the no-ad path the permission check runs here, after the container is gone.
        checkPushNotificationPermission()
        return@withContext
    }

    // completes with the first event sent by the timeout or the ad, or when they close it
    channelFlow<Unit> {
        // Shared by the timeout and the ad so that only one of them requests the session.
        val isSessionAlreadyRequested = MutableStateFlow(false)

        // A null duration starts no timeout and leaves the ad alone to finish the flow.
        maxAdDurationInMillis?.run {
            this@channelFlow.filteredLog("InterstitialTimeout") { "interstitial timeout started" }
            launch(Dispatchers.Default) {
                interstitialTimeoutWatcher(this, this@run, isSessionAlreadyRequested, this@interstitialAds, this@channelFlow)
            }
        }

        // Ad loading and display touch the UI, so they run on the main thread.
        withContext(Dispatchers.Main) {
            awaitInterstitialAd(
                this@channelFlow, adUnitId, isSessionAlreadyRequested,
                maxAdDurationInMillis
            )
        }

        // Keeps the flow open until the first event; firstOrNull() then cancels it, which logs this.
        awaitClose { filteredLog("InterstitialTimeout") { "interstitial flow cancelled" } }
    }.firstOrNull()
}

/**
 * Closes the ad activity once it is up (on the main thread).
 */
internal suspend fun MainActivity.closeAdActivity() {
    (application as? TGComApplication)?.executeWithAdActivity(::closeAdActivityAction)
}

/**
 * Loads the Ad Manager interstitial [adUnitId] and shows it on this activity as soon as it loads;
 * [InterstitialAdHandler] follows it (shown, dismissed, error) and closes [producer] at its end.
 */
private fun MainActivity.awaitInterstitialAd(
    producer: ProducerScope<Unit>,
    adUnitId: String,
    adShown: MutableStateFlow<Boolean>,
    maxAdDurationInMillis: Long?,
) {
    val handler = InterstitialAdHandler(adShown, producer, this, producer, maxAdDurationInMillis)
    InterstitialAd.load(this, adUnitId, AdManagerAdRequest.Builder().build(), InterstitialLoadCallback(handler, this))
}
