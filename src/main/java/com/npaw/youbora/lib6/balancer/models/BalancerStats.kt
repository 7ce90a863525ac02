/*
 * Holds one balancer stats report read through Gson @SerializedName keys, grouping CDN loader
 * stats, P2P stats and a segment duration; outside code can read the values but not assign them.
 */
package com.npaw.youbora.lib6.balancer.models

import com.google.gson.annotations.SerializedName

internal open class BalancerStats {
    @SerializedName("profileName")
    var profileName: String? = null
        private set

    @SerializedName("version")
    val version: String? = null

    @SerializedName("cdnStats")
    var cdnStats: CdnLoaderStats? = null
        private set

    @SerializedName("p2pStats")
    var p2pStats: P2PStats? = null
        private set

    @SerializedName("segmentDuration")
    var segmentDuration: Long? = null
        private set
}
