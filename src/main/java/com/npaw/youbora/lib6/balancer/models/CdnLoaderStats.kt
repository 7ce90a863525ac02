/*
 * Carries the CDN loader part of a balancer report: a response id, a total byte count and per-CDN
 * stats, each nullable.
 */
package com.npaw.youbora.lib6.balancer.models

import com.google.gson.annotations.SerializedName

internal data class CdnLoaderStats(
    @SerializedName("responseUUID")
    var responseUUID: String? = null,

    @SerializedName("totalDownloadedBytes")
    var totalDownloadedBytes: Long? = null,

    @SerializedName("cdns")
    var cdns: List<CdnStats>? = null
)
