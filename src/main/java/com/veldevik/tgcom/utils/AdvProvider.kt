/*
 * Wraps the Mobile Ads and APS SDK calls behind one process-wide provider. Construction
 * initializes Mobile Ads with the application context. createAdView reports each load result into
 * a StateFlow that the caller owns. loadInterstitial turns the APS bid callback into an Rx Single.
 * The companion keeps the last configured provider for getInstance.
 */
package com.veldevik.tgcom.utils

import android.content.Context
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.utils.advidhelper.AdvIdHelper
import com.veldevik.tgcom.vo.config.AdvSettings
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Entry point of the app's advertising: Google Ad Manager banners and rectangles, the APS
 * interstitial bid, and the advertising id. Set up once with [configure]; until then
 * [getInstance] answers null.
 */
class AdvProvider private constructor(
    context: Context,
    val advSettings: AdvSettings,
) {

    val advIdHelper: AdvIdHelper by lazy { AdvIdHelper() }

    /**
     * The cast requires the app's Application to be a TGComApplication; with any other context,
     * construction throws ClassCastException.
     */
    internal val application = context.applicationContext as TGComApplication

    /**
     * What happens to a full-screen interstitial, in this order: Loaded, Showed, Dismissed; Error
     * at any point.
     */
    enum class InterstitialShowEvent {
        Loaded,
        Showed,
        Dismissed,
        Error,
    }

    init {
        // Runs on each construction, so every configure call starts Mobile Ads initialization
        // again.
        MobileAds.initialize(context.applicationContext, AdInitListener(this, 0))
    }

    /**
     * Builds and loads an Ad Manager view: a banner (320x50) or a medium rectangle (300x250).
     * [isVisible] turns true when an ad is loaded and false when loading fails.
     */
    fun createAdView(
        context: Context,
        isBanner: Boolean,
        adUnit: String,
        customKeyValues: Map<String, String>?,
        isVisible: MutableStateFlow<Boolean>,
    ): PublisherAdView {
        val adView = PublisherAdView(context)
        adView.adUnitId = adUnit
        adView.setAdSizes(if (isBanner) AdSize.BANNER else AdSize.MEDIUM_RECTANGLE)
        // The view is returned before any load finishes, so isVisible keeps its previous value
        // until one of these callbacks runs.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                isVisible.value = true
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                isVisible.value = false
            }
        }
        val request = PublisherAdRequest.Builder().apply {
            // A null map adds no targeting; each pair becomes one custom targeting key.
            customKeyValues?.forEach { (key, value) -> addCustomTargeting(key, value) }
        }.build()
        adView.loadAd(request)
        return adView
    }

    /**
     * Asks APS for an interstitial bid of [dtbAdSize]; the single succeeds with the bid response
     * and fails with the APS error.
     */
    fun loadInterstitial(
        context: Context,
        dtbAdSize: DTBAdSize,
        dtbAdRequest: DTBAdRequest?,
    ): Single<DTBAdResponse> {
        // A request passed in is used as it is and dtbAdSize is then ignored; only a null request
        // gets a new one sized with dtbAdSize.
        val request = dtbAdRequest ?: DTBAdRequest().apply { setSizes(dtbAdSize) }
        // Single.create is lazy: nothing loads until subscription, and each subscription calls
        // loadAd again on the same request object.
        return Single.create { emitter -> request.loadAd(DtbEmitterCallback(emitter)) }
    }

    companion object {
        /**
         * Volatile, so a provider stored by configure on one thread is seen by getInstance on the
         * others.
         */
        @Volatile
        private var instance: AdvProvider? = null

        /**
         * Sets up the provider with the remote "adv" settings; a later call replaces them.
         */
        @JvmStatic
        fun configure(context: Context, advSettings: AdvSettings): AdvProvider =
            AdvProvider(context, advSettings).also { instance = it }

        @JvmStatic
        fun getInstance(): AdvProvider? = instance
    }
}
