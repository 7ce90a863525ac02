/*
 * Holds one P2P source's download, upload, error, ban, ping and peer figures from a balancer
 * report, with an activity check and a snapshot difference. Only name, downloadBytes and
 * uploadBytes are public. As a data class it gets equals, toString and copy from its constructor,
 * while hashCode is written by hand over the same fields.
 */
package com.npaw.youbora.lib6.balancer.models

import com.google.gson.annotations.SerializedName

internal data class P2PStats(
    @SerializedName("name")
    val name: String,
    @SerializedName("provider")
    private val provider: String,
    @SerializedName("downloaded_bytes")
    val downloadBytes: Long,
    @SerializedName("downloaded_chunks")
    private val downloadChunks: Int,
    @SerializedName("time")
    private val downloadTime: Long,
    @SerializedName("uploaded_bytes")
    val uploadBytes: Long,
    @SerializedName("uploaded_chunks")
    private val uploadChunks: Int,
    @SerializedName("uploaded_time")
    private val uploadTime: Long,
    @SerializedName("errors")
    private val errors: Int,
    @SerializedName("missed_downloaded_chunks")
    private val missedChunks: Int,
    @SerializedName("timeout_errors")
    private val timeoutErrors: Int,
    @SerializedName("other_errors")
    private val otherErrors: Int,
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
    private val isActive: Boolean,
    @SerializedName("active_peers")
    private val activePeers: Int,
    @SerializedName("peers")
    private val totalPeers: Int,
    @SerializedName("late_uploaded_chunks")
    private val discardedUploadedSegment: Int,
    @SerializedName("late_uploaded_bytes")
    private val discardedUploadedBytes: Long,
    @SerializedName("late_downloaded_bytes")
    private val discardedDownloadedBytes: Long
) {
    // Only download and upload counters count; errors, missed chunks, late counters and peer
    // counts do not. A subtract delta that holds only new errors or new peers therefore reports no
    // activity, and negative deltas also read as inactive.
    fun hasActivity() =
        downloadBytes > 0 ||
            downloadChunks > 0 ||
            downloadTime > 0 ||
            uploadBytes > 0 ||
            uploadChunks > 0 ||
            uploadTime > 0

    // Combines all 26 constructor fields in declaration order with factor 31. These are the same
    // fields the generated equals compares, so equal objects get equal hashes. Overflow wraps
    // around silently, which only changes the hash value.
    override fun hashCode(): Int {
        var hash = name.hashCode()
        hash = hash * 31 + provider.hashCode()
        hash = hash * 31 + downloadBytes.hashCode()
        hash = hash * 31 + downloadChunks.hashCode()
        hash = hash * 31 + downloadTime.hashCode()
        hash = hash * 31 + uploadBytes.hashCode()
        hash = hash * 31 + uploadChunks.hashCode()
        hash = hash * 31 + uploadTime.hashCode()
        hash = hash * 31 + errors.hashCode()
        hash = hash * 31 + missedChunks.hashCode()
        hash = hash * 31 + timeoutErrors.hashCode()
        hash = hash * 31 + otherErrors.hashCode()
        hash = hash * 31 + maxBandwidth.hashCode()
        hash = hash * 31 + minBandwidth.hashCode()
        hash = hash * 31 + banned.hashCode()
        hash = hash * 31 + unbanned.hashCode()
        hash = hash * 31 + avgPingTime.hashCode()
        hash = hash * 31 + minPingTime.hashCode()
        hash = hash * 31 + maxPingTime.hashCode()
        // Booleans add 1 for true and 0 for false.
        hash = hash * 31 + (if (isBanned) 1 else 0)
        hash = hash * 31 + (if (isActive) 1 else 0)
        hash = hash * 31 + activePeers.hashCode()
        hash = hash * 31 + totalPeers.hashCode()
        hash = hash * 31 + discardedUploadedSegment.hashCode()
        hash = hash * 31 + discardedUploadedBytes.hashCode()
        hash = hash * 31 + discardedDownloadedBytes.hashCode()
        return hash
    }

    // Counters are the difference to the given snapshot; bandwidth, ping, peer and state values are kept as they are
    fun subtract(stats: P2PStats?): P2PStats {
        // A null snapshot returns this object unchanged. Example: uploadBytes 9000 now and 4000 in
        // the snapshot gives 5000, and late downloaded bytes are differenced the same way. If the
        // snapshot holds larger counts, the results are negative. Name and provider are not
        // compared, so callers must pair snapshots of the same source.
        return stats?.let {
            P2PStats(
                name = name,
                provider = provider,
                downloadBytes = downloadBytes - it.downloadBytes,
                downloadChunks = downloadChunks - it.downloadChunks,
                downloadTime = downloadTime - it.downloadTime,
                uploadBytes = uploadBytes - it.uploadBytes,
                uploadChunks = uploadChunks - it.uploadChunks,
                uploadTime = uploadTime - it.uploadTime,
                errors = errors - it.errors,
                missedChunks = missedChunks - it.missedChunks,
                timeoutErrors = timeoutErrors - it.timeoutErrors,
                otherErrors = otherErrors - it.otherErrors,
                maxBandwidth = maxBandwidth,
                minBandwidth = minBandwidth,
                banned = banned - it.banned,
                unbanned = unbanned - it.unbanned,
                avgPingTime = avgPingTime,
                minPingTime = minPingTime,
                maxPingTime = maxPingTime,
                isBanned = isBanned,
                isActive = isActive,
                activePeers = activePeers,
                totalPeers = totalPeers,
                discardedUploadedSegment = discardedUploadedSegment - it.discardedUploadedSegment,
                discardedUploadedBytes = discardedUploadedBytes - it.discardedUploadedBytes,
                discardedDownloadedBytes = discardedDownloadedBytes - it.discardedDownloadedBytes
            )
        } ?: this
    }
}
