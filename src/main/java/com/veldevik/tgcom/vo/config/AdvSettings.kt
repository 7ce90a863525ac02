/*
 * Holds the advertising settings read from remote JSON, with Gson binding each property to a key
 * through @SerializedName. Dotted keys such as "APS.testMode" are matched as literal names, not as
 * nested objects. The five APS values are non-nullable, the rest are nullable, and the last four
 * default to null so constructor calls may omit them.
 */
package com.veldevik.tgcom.vo.config

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvSettings(@SerializedName("APS.testMode") val APStestMode: Boolean,
                       @SerializedName("APS.appKey") val APSappKey: String,
                       @SerializedName("APS.interstitialUUID") val APSinterstitialUUID: String,
                       @SerializedName("APS.rectangleUUID") val APSrectangleUUID: String,
                       @SerializedName("APS.bannerUUID") val APSbannerUUID: String,
                       @SerializedName("outbrain.appkey") val outbrainAppKey: String?,
                       @SerializedName("APS.interstitialAdUnitID") val APSinterstialAdUnitID: String?,
                       @SerializedName("APS.interstitialTimeout") val APSinterstitialTimeout: Int?,
                       @SerializedName("outbrain.engineGptOutbrainCycleEnabled") val isOutBrainEngineGptOutbrainCycleEnabled: Boolean?,
                       @SerializedName("outbrain.engineOutbrainEnabled") val isOutbrainEngineOutbrainEnabled: Boolean?,
                       @SerializedName("outbrain.testMode") val isOutbrainTestModeEnabled: Boolean?,
                       @SerializedName("GPT.disabled") val isGPTDisabled: Boolean?,
                       @SerializedName("enabled") val advEnabled: Boolean? = null,
                       @SerializedName("playing") val advPlaying: Boolean? = null,
                       @SerializedName("advId") val advId: String? = null,
                       @SerializedName("skipAdActivity") val skipAdActivity: Boolean? = null) {

    /**
     * DEFAULT passes only twelve positional arguments, so enabled, playing, advId and
     * skipAdActivity take their null defaults. Code reading advEnabled from it therefore gets
     * null, not an explicit false.
     */
    companion object {
        /**
         * Used while the remote "adv" value is missing: no APS ids and advertising off.
         */
        val DEFAULT = AdvSettings(false, "", "", "", "", null, null, null, null, null, null, null)
    }
}
