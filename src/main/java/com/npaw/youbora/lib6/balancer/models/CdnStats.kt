/*
 * Holds one CDN's counters from a balancer report and lets callers check for downloads and compute
 * the change since an earlier snapshot. Only name is public, so outside code reaches the other
 * values only through hasDownloads and subtract. Cumulative counters turn into deltas, while
 * bandwidth, ping and state values stay at their current readings.
 */
package com.npaw.youbora.lib6.balancer.models

import com.google.gson.annotations.SerializedName

open class CdnStats(
    @SerializedName("name")
    val name: String,

    @SerializedName("provider")
    private val provider: String,

    @SerializedName("downloaded_bytes")
    private val downloadBytes: Long,

    @SerializedName("downloaded_chunks")
    private val downloadChunks: Int,

    @SerializedName("time")
    private val downloadTime: Long,

    @SerializedName("errors")
    private val errors: Int,

    @SerializedName("max_bandwidth")
    private val maxBandwidth: Long,

    @SerializedName("min_bandwidth")
    private val minBandwidth: Long,

    @SerializedName("banned")
    private val banned: Int,

    @SerializedName("unbanned")
    private val unbanned: Int,

    @SerializedName("avg_ping_time")
    private val avgPingTime: Long,

    @SerializedName("min_ping_time")
    private val minPingTime: Long,

    @SerializedName("max_ping_time")
    private val maxPingTime: Long,

    @SerializedName("is_banned")
    private val isBanned: Boolean,

    @SerializedName("is_active")
    private val isActive: Boolean
) {
    /**
     * Only the three download counters decide the result, so a subtract delta that holds just new
     * errors or bans counts as no download; negative deltas also count as none.
     */
    fun hasDownloads() = downloadBytes > 0 || downloadChunks > 0 || downloadTime > 0

    // Counters are the difference to the given snapshot; bandwidth, ping and state values are kept as they are
    fun subtract(stats: CdnStats?): CdnStats {
        // A null snapshot returns this object unchanged, so a first report passes through as full
        // totals. Example: downloadBytes 5000 now and 3000 in the snapshot gives 2000. Names are
        // not compared, so the caller must pass a snapshot of the same CDN.
        return stats?.let {
            CdnStats(
                name = name,
                provider = provider,
                downloadBytes = downloadBytes - it.downloadBytes,
                downloadChunks = downloadChunks - it.downloadChunks,
                downloadTime = downloadTime - it.downloadTime,
                errors = errors - it.errors,
                maxBandwidth = maxBandwidth,
                minBandwidth = minBandwidth,
                banned = banned - it.banned,
                unbanned = unbanned - it.unbanned,
                avgPingTime = avgPingTime,
                minPingTime = minPingTime,
                maxPingTime = maxPingTime,
                isBanned = isBanned,
                isActive = isActive
            )
        } ?: this
    }
}
