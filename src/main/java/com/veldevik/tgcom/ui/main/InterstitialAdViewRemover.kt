/*
 * Removes the interstitial container from the root layout unless the calling coroutine is already
 * cancelled.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun MainActivity.removeInterstitialAdView() {
    currentCoroutineContext().ensureActive()
    _binding.root.removeView(_binding.interstitialContainer)
}
