/*
 * Suspending MainActivity extension that reads the application's advertising state while holding
 * the activity's mutex. If advertising is enabled, it builds a banner view and puts it in the
 * footer container.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.utils.AdvProvider

import it.mediaset.rtiuikitcore.utils.safeAddView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Adds the footer banner on the main thread, only when the application reports advertising as enabled.
internal suspend fun MainActivity.loadFooterBannerAd(adUnit: String) {
    // Throws CancellationException before waiting on the lock if the caller is already cancelled.
    currentCoroutineContext().ensureActive()
    mutex.withLock {
        val advParamsProvider = application as? IAdvDataProvider
        // Only the first value of the state flow is used; a missing provider or a null flow counts
        // as disabled.
        val isAdvEnabled = advParamsProvider?.advStateFlow()?.first() == true
        if (isAdvEnabled) {
            withContext(Dispatchers.Main) {
                // Checks cancellation again after the switch to the main thread, before the view
                // is created.
                ensureActive()
                adView = AdvProvider.getInstance()?.createAdView(
                    context = this@loadFooterBannerAd,
                    isBanner = true,
                    adUnit = adUnit,
                    customKeyValues = null,
                    isVisible = this@loadFooterBannerAd.footerBannerVisible
                )
                _binding.adViewContainer.safeAddView(adView)
            }
        }
    }
}
