package com.veldevik.tgcom.utils

import kotlinx.serialization.Serializable

/**
 * The "appConfig" remote value: the interstitial ad unit and the minimum time between two
 * interstitials.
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
