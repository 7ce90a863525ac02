/*
 * A serializable settings holder whose fields all default to null, so DEFAULT and any field
 * missing from the input both read as null.
 */
package com.veldevik.tgcom.utils

import kotlinx.serialization.Serializable

/**
 * The "appConfig" remote value: the interstitial ad unit and the interval, in milliseconds, that
 * the main screen gives the interstitial to show and then to stay up (MainActivity.interstitialAds).
 */
@Serializable
data class AppConfig(
    val interstitialAdUnitId: String? = null,
    val interstitialInterval: Int? = null,
) {
    companion object {
        val DEFAULT = AppConfig()
    }
}
