package it.mediaset.lab.player.kit

import com.npaw.youbora.lib6.adapter.PlayerAdapter
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent
import it.mediaset.lab.sdk.internal.Util
import java.util.Locale

class CustomExoPlayerYouBoraAdapter(analytics: YouboraAnalytics?) :
    PlayerAdapter<YouboraAnalytics?>(analytics) {
    override fun i(): Long? {
        return if (videoEvent != null && videoEvent!!.contentData != null && videoEvent!!.contentData.bitrate != null
        ) videoEvent!!.contentData.bitrate else null
    }

    override fun j(): Double? {
        val data = if (videoEvent != null) videoEvent!!.contentData else null
        return if (data != null && data.frameRate != null) videoEvent!!.contentData.frameRate!!
            .toDouble() else null
    }

    override fun k(): String {
        return "RTILabPlayerKit-android"
    }

    override fun l(): String {
        return "RTILabPlayerKit-android-2.13.4"
    }

    override fun m(): Double? {
        return if (videoEvent != null && videoEvent!!.contentData != null && videoEvent!!.contentData.duration != null
        ) videoEvent!!.contentData.duration!!.toDouble() else null
    }

    override fun n(): String? {
        if (videoEvent != null && videoEvent!!.contentData != null) {
            val width = if (videoEvent!!.contentData.width != null) if (videoEvent!!.contentData
                    .width != null
            ) videoEvent!!.contentData.width else 0 else 0
            val height = if (videoEvent!!.contentData.height != null) if (videoEvent!!.contentData
                    .height != null
            ) videoEvent!!.contentData.height else 0 else 0
            val bitrate = i()
            val hasVideoInfo = width > 0 && height > 0
            val hasBitrate = bitrate != null && bitrate > 0
            if (hasVideoInfo || hasBitrate) {
                val kBitrate = Util.toDouble(bitrate)
                val videoInfo = StringBuilder("")
                if (hasVideoInfo) {
                    videoInfo.append("" + width)
                    videoInfo.append("x")
                    videoInfo.append("" + height)

                    // "@" is added only when a bitrate part follows it.
                    if (kBitrate > 0) videoInfo.append("@")
                }
                if (kBitrate > 0) {
                    if (kBitrate < 1000) {
                        // Locale.US keeps "." as the decimal separator whatever the device locale.
                        videoInfo.append(String.format(Locale.US, "%.0fbps", kBitrate))
                    } else if (kBitrate < 1000000) {
                        videoInfo.append(String.format(Locale.US, "%.0fKbps", kBitrate / 1000))
                    } else {
                        videoInfo.append(String.format(Locale.US, "%.2fMbps", kBitrate / 1000000))
                    }
                }

                return videoInfo.toString()
            }
        }
        return null
    }

    override fun o(): String? {
        return if (videoEvent != null && videoEvent!!.contentData != null) videoEvent!!.contentData
            .videoUrl else null
    }

    override fun p(): String? {
        return if (videoEvent != null && videoEvent!!.contentData != null) videoEvent!!.contentData
            .title else null
    }

    override fun q(): String {
        return "6.8.32-RTILabPlayerKit-android-2.13.4"
    }

    /**
     * Requires a non-null videoEvent and streamType, because the !! throws otherwise. The match
     * against "live" ignores case.
     */
    override fun s(): Boolean {
        return java.lang.Boolean.TRUE == videoEvent!!.contentData.streamType!!
            .equals("live", ignoreCase = true)
    }

    override fun t(): Long? {
        return if (videoEvent != null) videoEvent!!.contentData.throughput else null
    }

    /**
     * Null whenever a is null, so every getter above falls back to null or zero sizes.
     */
    val videoEvent: AnalyticsVideoEvent?
        get() {
            return if (a != null) a!!.videoEvent else null
        }
}
