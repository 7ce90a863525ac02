/*
 * Carries the consent kit configuration as parsed from JSON by Gson and converts it into the
 * library's RTILabConsentKitConfig. Callers deserialize this class first, then call
 * toRtiLabConsentKitConfig to get the object the consent kit takes. The conversion reads only this
 * instance's properties and builds a new config on each call.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName
import it.mediaset.lab.consent.kit.RTILabConsentKitConfig

/**
 * Configurazione del consent kit, convertibile in RTILabConsentKitConfig
 */
data class ConsentKitConfig (
    @SerializedName("cookiePolicyId") val cookiePolicyId: String,
    @SerializedName("applyStyles") val applyStyles: Boolean,
    @SerializedName("googleAds") val googleAds: Boolean,
    @SerializedName("gdprEnabled") val gdprEnabled: Boolean,
    @SerializedName("siteId") val siteId: String,
    @SerializedName("acceptIfDismissed") val acceptIfDismissed: Boolean,
    @SerializedName("jsonContent") val jsonContent: String,
    @SerializedName("cssContent") val CSSContent: String,
    @SerializedName("csVersion") val csVersion: String,
    @SerializedName("forceConsent") val forceConsent: Boolean,
    @SerializedName("preventDismissWhenLoaded") val preventDismissWhenLoaded: Boolean,
    @SerializedName("skipNotice") val skipNotice: Boolean,
    @SerializedName("dismissColor") val dismissColor: String?,
    @SerializedName("portraitHeight") val portraitHeight: Int?,
    @SerializedName("portraitWidth") val portraitWidth: Int?,
    @SerializedName("landscapeHeight") val landscapeHeight: Int?,
    @SerializedName("landscapeWidth") val landscapeWidth: Int?,
    @SerializedName("proxyUrl") val proxyUrl: String?
){
    /**
     * Copies all eighteen properties onto the builder, with one setter each. The six nullable ones
     * (dismissColor, the four portrait and landscape sizes, and proxyUrl) are passed through as
     * null when absent from the JSON, so how a missing value is handled is left to the builder.
     */
    fun toRtiLabConsentKitConfig(): RTILabConsentKitConfig{
        // Each call passes one property to the setter of the matching name. A property added to
        // the constructor is not forwarded to the kit unless a setter call for it is also added to
        // this chain.
        return RTILabConsentKitConfig.builder()
            .setAcceptIfDismissed(acceptIfDismissed)
            .setApplyStyles(applyStyles)
            .setCookiePolicyId(cookiePolicyId)
            .setCsVersion(csVersion)
            .setCssContent(CSSContent)
            .setForceConsent(forceConsent)
            .setGdprEnabled(gdprEnabled)
            .setGoogleAds(googleAds)
            .setJsonContent(jsonContent)
            .setSiteId(siteId)
            .setPreventDismissWhenLoaded(preventDismissWhenLoaded)
            .setSkipNotice(skipNotice)
            .setDismissColor(dismissColor)
            .setPortraitHeight(portraitHeight)
            .setPortraitWidth(portraitWidth)
            .setLandscapeHeight(landscapeHeight)
            .setLandscapeWidth(landscapeWidth)
            .setProxyUrl(proxyUrl)
            .build()
    }
}
