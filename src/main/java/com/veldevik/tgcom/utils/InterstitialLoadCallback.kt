/*
 * Relays an interstitial ad's lifecycle to an InterstitialAdHandler. A failed load reports Error.
 * Otherwise it reports Loaded and shows the ad at once in the given activity. Showed and Dismissed
 * are then reported from the full-screen callback.
 */
package com.veldevik.tgcom.utils

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.veldevik.tgcom.ui.main.InterstitialAdHandler

class InterstitialLoadCallback(val callback: InterstitialAdHandler,
                               val activity: Activity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        callback.invoke(AdvProvider.InterstitialShowEvent.Error)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        callback.invoke(AdvProvider.InterstitialShowEvent.Loaded)
        // Attached before show so the Showed and Dismissed events reach the handler.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback.invoke(AdvProvider.InterstitialShowEvent.Dismissed)
            }

            override fun onAdShowedFullScreenContent() {
                callback.invoke(AdvProvider.InterstitialShowEvent.Showed)
            }
        }
        ad.show(activity)
    }
}
