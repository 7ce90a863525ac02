/*
 * Holds OVP kit settings read from JSON and turns them into the kit's RTILabOVPKitConfig. The four
 * feed values are first bundled into a Feeds object. That object is then passed to the kit builder
 * along with the gateway URL, the now/next endpoints and the additional user data settings. Every
 * property defaults to null, so partial JSON still deserializes.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName
import it.mediaset.lab.ovp.kit.RTILabOVPKitConfig
import it.mediaset.lab.ovp.kit.config.Feeds
import it.mediaset.rtiuikitcore.utils.orZero

data class OVPKitConfig(
    @SerializedName("feeds.programs") private val programsFeed: String? = null,
    @SerializedName("feeds.stations") private val stationsFeed: String? = null,
    @SerializedName("feeds.series") private val seriesFeed: String? = null,
    @SerializedName("feeds.seasons") private val seasonsFeed: String? = null,

    @SerializedName("apiGatewayBaseUrl") private val apigwBaseUrl: String? = null,

    @SerializedName("nowNextByCallSignEndpoint") private val nowNextByCallSignEndpoint: String? = null,
    @SerializedName("nowNextEndpoint") private val nowNextEndpoint: String? = null,

    @SerializedName("additionalUserDataUrl") private val additionalUserDataUrl: String? = null,
    @SerializedName("additionalUserDataTtl") private val additionalUserDataTtl: Long? = null

) {
    fun toKitConfig() : RTILabOVPKitConfig {
        val feeds = Feeds.builder()
            .programs(programsFeed)
            .stations(stationsFeed)
            .series(seriesFeed)
            .seasons(seasonsFeed)
            .build()
        val builder = RTILabOVPKitConfig.builder()
            .setApiGatewayBaseUrl(apigwBaseUrl)
        builder.setNowNextByCallSignEndpoint(nowNextByCallSignEndpoint)
        builder.setNowNextEndpoint(nowNextEndpoint)
        builder.setAdditionalUserDataUrl(additionalUserDataUrl ?: "https://")
        builder.setAdditionalUserDataTtl(additionalUserDataTtl.orZero())
        builder.setFeeds(feeds)
        val config = builder.build()

        return config
    }

    companion object
}
