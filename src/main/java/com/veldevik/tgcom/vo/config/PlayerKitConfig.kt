/*
 * Maps a flat JSON player configuration, read by Gson, onto the player kit's
 * RTILabPlayerKitConfig. Most keys are single literal names that contain dots, such as
 * "freewheel.afid", rather than nested objects; only streamingSettings and skinFeatures arrive as
 * nested structures. Every property is nullable, so a key missing from the JSON leaves its field
 * null. The kitConfig getter first builds the sub-configurations for ads, Youbora, SMIL, localized
 * strings and super restart. It then feeds them into one top-level builder and attaches the
 * optional parts only when their source values are present.
 */
package com.veldevik.tgcom.vo.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import it.mediaset.lab.player.kit.RTILabPlayerKitConfig
import it.mediaset.lab.player.kit.config.AdConfig
import it.mediaset.lab.player.kit.config.FreeWheel
import it.mediaset.lab.player.kit.config.GoogleIMA
import it.mediaset.lab.player.kit.config.GoogleTagless
import it.mediaset.lab.player.kit.config.LocalizedStrings
import it.mediaset.lab.player.kit.config.Smil
import it.mediaset.lab.player.kit.config.StreamingSettings
import it.mediaset.lab.player.kit.config.SuperRestart
import it.mediaset.lab.player.kit.config.Youbora

/**
 * Keeps the class, its constructor and its fields through code shrinking, because Gson fills them
 * reflectively by the names given in each SerializedName rather than by the Kotlin property names.
 */
@Keep
data class PlayerKitConfig (@SerializedName(value = "freewheel.adRendererTimeout") val fwRendererTimeout: Double?,
                            @SerializedName(value = "freewheel.adCallTimeout") val adCallTimeout: Double?,
                            @SerializedName(value = "freewheel.afid") val fwAfid: Int?,
                            @SerializedName(value = "freewheel.afidClip") val fwAfidClip: Int?,
                            @SerializedName(value = "freewheel.gracePeriod") val fwGracePeriod: Int?,
                            @SerializedName(value = "freewheel.livePrerollMaxDuration") val fwLivePrerollMaxDuration: Int?,
                            @SerializedName(value = "freewheel.livePrerollMinDuration") val fwLivePrerollMinDuration: Int?,
                            @SerializedName(value = "freewheel.liveRequestDuration") val fwLiveRequestDuration: Int?,
                            @SerializedName(value = "freewheel.networkId") val fwNetworkID: Int?,
                            @SerializedName(value = "freewheel.playerProfile") val fwPlayerProfile: String?,
                            @SerializedName(value = "freewheel.serverSideSpaceId") val fwServerSideSpaceId: String?,
                            @SerializedName(value = "freewheel.serverUrl") val fwAdServerUrl: String?,
                            @SerializedName(value = "freewheel.sfid") val fwSfid: Int?,
                            @SerializedName(value = "freewheel.siteSectionIdTemplate") val fwSiteSectionIdTemplate: String?,
                            @SerializedName(value = "freewheel.skipAdsLive") val fwSkipAdsLive: Boolean?,
                            @SerializedName(value = "freewheel.skipAdsRestart") val fwSkipAdsRestart: Boolean?,
                            @SerializedName(value = "freewheel.skipAdsVod") val fwSkipAdsVod: Boolean?,
                            @SerializedName(value = "freewheel.testMode") val fwTestMode: Boolean?,
                            @SerializedName(value = "freewheel.useCustomVPAIDRenderer") val fwUseCustomVPAIDRenderer: Boolean?,
                            @SerializedName(value = "freewheel.enabled") val fwEnabled: Boolean?,

                            @SerializedName(value = "googleIMA.gracePeriod") val imaGracePeriod: Int?,
                            @SerializedName(value = "googleIMA.adSize") val imaAdSize: String?,
                            @SerializedName(value = "googleIMA.serverUrl") val imaServerUrl: String?,
                            @SerializedName(value = "googleIMA.daiNetworkCode") val imaDaiNetworkCode: String?,
                            @SerializedName(value = "googleIMA.daiEnabled") val imaDaiEnabled: Boolean?,
                            @SerializedName(value = "googleIMA.enabled") val imaEnabled: Boolean?,
                            @SerializedName(value = "googleIMA.skipAdsVod") val imaSkipAdsVod: Boolean?,
                            @SerializedName(value = "googleIMA.skipAdsLive") val imaSkipAdsLive: Boolean?,
                            @SerializedName(value = "googleIMA.skipAdsRestart") val imaSkipAdsRestart: Boolean?,
                            @SerializedName(value = "googleIMA.testMode") val imaTestMode: Boolean?,
                            @SerializedName(value = "googleIMA.loadVideoTimeout") val imaLoadVideoTimeout: Long?,
                            @SerializedName(value = "googleIMA.vastLoadTimeout") val imaVastLoadTimeout: Long?,

                            @SerializedName(value = "googleTagless.serverUrl") val taglessServerUrl: String?,
                            @SerializedName(value = "disableLiveGeoRestriction") val disableLiveGeoRestriction: Boolean?,
                            @SerializedName(value = "disableVideoAdv") val disableVideoAdv: Boolean?,
                            @SerializedName(value = "freewheel.siteSectionIdTemplateAdGroupMap") val siteSectionIdTemplateAdGroupMap: Map<String, String>?,
                            @SerializedName(value = "disableAdditionalAdv") val disableAdditionalAdv: Boolean?,
                            @SerializedName(value = "networkMarkerUrl") val networkMarkerUrl: String?,
                            @SerializedName(value = "youbora.active") val ybActive: Boolean?,
                            @SerializedName(value = "youbora.code") val ybCode: String?,
                            @SerializedName(value = "youbora.debug") val ybDebug: Boolean?,
                            @SerializedName(value = "youbora.host") val ybHost: String?,
                            @SerializedName(value = "smil.cacheMaxAge") val smilCacheMaxAge: Int?,
                            @SerializedName(value = "smil.cacheMaxItems") val smilCacheMaxItems: Int?,
                            @SerializedName(value = "bingeStartAt") val bingeStartAt: Long?,
                            @SerializedName(value = "castEnabled") val castEnabled: Boolean?,
                            @SerializedName(value = "debug") val debug: Boolean?,
                            @SerializedName(value = "dynamicAdvActive") val dynamicAdvActive: Boolean?,
                            @SerializedName(value = "dynamicAdvUrl") val dynamicAdvUrl: String?,
                            @SerializedName(value = "endWithNextTimeout") val endWithNextTimeout: Long?,
                            @SerializedName(value = "nowNextRefreshInterval") val nowNextRefreshInterval: Long?,
                            @SerializedName(value = "progressInterval") val progressInterval: Long?,
                            @SerializedName(value = "filmstripUrl") val filmstripUrl: String?,
                            @SerializedName(value = "localizedStrings.currentlyPlayingOnDevice") val currentlyPlayingOnDevice: String?,
                            @SerializedName(value = "localizedStrings.channelPoolPlayingStream") val channelPoolPlayingStream: String?,
                            @SerializedName(value = "streamingSettings") val streamingSettings: StreamingSettingsData?,
                            @SerializedName(value = "skinFeatures") val skinFeatures: Map<String, Map<String, Boolean>>?,
                            @SerializedName(value = "skinPreset") val skinPreset: String?,
                            @SerializedName(value = "bingeDuration") val bingeDuration: Long?,
                            @SerializedName(value = "inactivityThreshold") val inactivityThreshold: Int?,
                            @SerializedName(value = "preAdvCountdown") val preAdvCountdown: Int?,
                            @SerializedName(value = "superRestart.ctaText") val superRestartCtaText: String?,
                            @SerializedName(value = "superRestart.ctaLink") val superRestartCtaLink: String?,
                            @SerializedName(value = "superRestart.enabled") val superRestartEnabled: Boolean?,
                            @SerializedName(value = "superRestart.gracePeriod") val superRestartGracePeriod: Int?,
                            @SerializedName(value = "superRestart.messageEnabled") val superRestartMessageEnabled: Boolean?,


                            ){
        // The getter has no backing field. Every read repeats the whole builder chain and returns
        // a new RTILabPlayerKitConfig, so two reads give two separate instances built from the
        // same parsed values.
        val kitConfig: RTILabPlayerKitConfig
                    get() {

                       // The FreeWheel JSON stores afid, afidClip and sfid as integers, but they
                       // are passed on as strings. The safe call keeps an absent value null
                       // instead of turning it into the text "null"; for example, afid 12345
                       // becomes "12345". All other FreeWheel values are passed through unchanged,
                       // nulls included.
                       val wheel = FreeWheel.Builder().adCallTimeout(adCallTimeout)
                            .adRendererTimeout(fwRendererTimeout)
                            .afid(fwAfid?.toString())
                            .afidClip(fwAfidClip?.toString())
                            .gracePeriod(fwGracePeriod)
                            .livePrerollMaxDuration(fwLivePrerollMaxDuration)
                            .livePrerollMinDuration(fwLivePrerollMinDuration)
                            .liveRequestDuration(fwLiveRequestDuration)
                            .networkId(fwNetworkID)
                            .playerProfile(fwPlayerProfile)
                            .serverSideSpaceId(fwServerSideSpaceId)
                            .serverUrl(fwAdServerUrl)
                            .sfid(fwSfid?.toString())
                            .skipAdsLive(fwSkipAdsLive)
                            .skipAdsRestart(fwSkipAdsRestart)
                            .skipAdsVod(fwSkipAdsVod)
                            .testMode(fwTestMode)
                            .useCustomVPAIDRenderer(fwUseCustomVPAIDRenderer)
                            .enabled(fwEnabled)
                            .build()

                        // adSize is the only IMA value given a fallback. A missing
                        // "googleIMA.adSize" is sent as an empty string, while every other IMA
                        // field goes to the builder as it is, possibly null.
                        val ima = GoogleIMA.Builder()
                            .adSize(imaAdSize?:"")
                            .enabled(imaEnabled)
                            .serverUrl(imaServerUrl)
                            .gracePeriod(imaGracePeriod)
                            .daiEnabled(imaDaiEnabled)
                            .daiNetworkCode(imaDaiNetworkCode)
                            .skipAdsVod(imaSkipAdsVod)
                            .skipAdsLive(imaSkipAdsLive)
                            .skipAdsRestart(imaSkipAdsRestart)
                            .testMode(imaTestMode)
                            .loadVideoTimeout(imaLoadVideoTimeout)
                            .vastLoadTimeout(imaVastLoadTimeout)
                            .build()

                        // The Tagless section takes only a server URL, which may be null when the
                        // key is absent.
                        val tagless = GoogleTagless.Builder().serverUrl(taglessServerUrl).build()
                        // Groups the three ad providers into one AdConfig. All three are always
                        // built and attached, even when their fields are all null.
                        val adConfig = AdConfig.Builder()
                            .freeWheel(wheel)
                            .googleIMA(ima)
                            .googleTagless(tagless)
                            .build()

                        // Youbora settings are copied one to one from the four "youbora." keys.
                        val youbora = Youbora.builder()
                            .active(ybActive)
                            .code(ybCode)
                            .debug(ybDebug)
                            .host(ybHost)
                            .build()

                        // The SMIL cache limits are passed as read. A missing key reaches the
                        // builder as null.
                        val smil = Smil.builder()
                            .cacheMaxAge(smilCacheMaxAge)
                            .cacheMaxItems(smilCacheMaxItems)
                            .build()

                        // Only currentlyPlayingOnDevice is handed to LocalizedStrings. The parsed
                        // channelPoolPlayingStream value does not reach this builder.
                        val strings = LocalizedStrings.builder()
                            .currentlyPlayingOnDevice(currentlyPlayingOnDevice)
                            .build()

                        // Stays null unless the condition below holds. In that case no
                        // superRestart call is made on the top-level builder.
                        var restart: SuperRestart? = null
                        // Both call-to-action strings must be present before a SuperRestart is
                        // built. For example, with enabled true and ctaText set but ctaLink
                        // missing, restart stays null, and the enabled, grace period and message
                        // flags are dropped along with it.
                        if(superRestartCtaText != null  && superRestartCtaLink != null) {
                            // Once both strings are known to be non-null, the enabled flag, grace
                            // period and message flag are added as read, and each may still be
                            // null.
                            restart = SuperRestart.builder()
                                .ctaText(superRestartCtaText)
                                .ctaLink(superRestartCtaLink)
                                .enabled(superRestartEnabled)
                                .gracePeriod(superRestartGracePeriod)
                                .messageEnabled(superRestartMessageEnabled)
                                .build()
                        }

                        // Builds the top-level config from the ad group, the sub-configs and the
                        // plain scalar fields. Language and country come from the companion
                        // constants, not from the JSON. Nullable scalars such as debug or
                        // progressInterval are passed straight through here, unlike the fields
                        // handled conditionally below.
                        val builder = RTILabPlayerKitConfig.Builder()
                            .disableVideoAdv(disableVideoAdv)
                            .disableAdditionalAdv(disableAdditionalAdv)
                            .language(PACKAGE_LANGUAGE)
                            .adConfig(adConfig)
                            .bingeStartAt(bingeStartAt)
                            .castEnabled(castEnabled)
                            .debug(debug)
                            .dynamicAdvActive(dynamicAdvActive)
                            .dynamicAdvUrl(dynamicAdvUrl)
                            .endWithNextTimeout(endWithNextTimeout)
                            .nowNextRefreshInterval(nowNextRefreshInterval)
                            .progressInterval(progressInterval)
                            .youbora(youbora)
                            .smil(smil)
                            .localizedStrings(strings)
                            .filmstripUrl(filmstripUrl)
                            .networkMarkerUrl(networkMarkerUrl)
                            .skinFeatures(skinFeatures)
                            .skinPreset(skinPreset)
                            .preAdvCountdown(preAdvCountdown)
                            .country(COUNTRY_IT)



                        // Inside apply, this is the built SuperRestart. builder.superRestart is
                        // only called when one was built, and is never called with null.
                        restart?.apply {
                            builder.superRestart(this)
                        }

                        // bingeDuration is set only when the JSON supplies it. When the key is
                        // absent, the call is skipped rather than passed null.
                        bingeDuration?.apply {
                            builder.bingeDuration(this)
                        }

                        // The same presence check as for bingeDuration applies to the Int
                        // inactivity threshold. With no value in the JSON, the builder keeps
                        // whatever it holds by itself.
                        inactivityThreshold?.apply {
                            builder.inactivityThreshold(this)
                        }

                        // streamingSettings is a nested JSON object parsed into
                        // StreamingSettingsData. It is converted only when that object is present;
                        // otherwise builder.streamingSettings is never called.
                        streamingSettings?.let {
                            // Copies the seven buffering and seek values field by field: four for
                            // live and three for VOD. The kit type is a separate class from the
                            // parsed data class, so the data has to be rebuilt this way.
                            val ss = StreamingSettings.builder()
                                .liveRebufferingGoal(it.liveRebufferingGoal)
                                .liveBufferingGoal(it.liveBufferingGoal)
                                .liveBufferBehind(it.liveBufferBehind)
                                .liveSeekBackTime(it.liveSeekBackTime)
                                .vodRebufferingGoal(it.vodRebufferingGoal)
                                .vodBufferingGoal(it.vodBufferingGoal)
                                .vodBufferBehind(it.vodBufferBehind)
                                .build()
                            // The converted settings are attached to the same builder instance
                            // that the earlier chain returned.
                            builder.streamingSettings(ss)
                        }
                        bingeDuration?.apply {
                            builder.bingeDuration(this)
                        }

                        // The geo-restriction flag is passed unconditionally, so a missing
                        // "disableLiveGeoRestriction" key reaches the builder as null.
                        builder.disableLiveGeoRestriction(disableLiveGeoRestriction)

                        // All optional parts have been attached to the builder by this point, so
                        // build produces the finished config returned to the caller.
                        return builder.build()
                    }

    // These fixed values are written into every config that kitConfig produces.
    companion object {
        /**
         * Country code passed to the top-level builder on every build, regardless of the parsed
         * JSON.
         */
        const val COUNTRY_IT = "IT"
        /**
         * Language code passed to the top-level builder through language().
         */
        const val PACKAGE_LANGUAGE = "it"
    }
            }
