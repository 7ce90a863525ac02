/*
 * Feeds the Youbora player adapter with facts about the current video, read from the
 * AnalyticsVideoEvent that the videoEvent getter pulls from a. Most getters walk event, content
 * and field and return null when a step is null. n builds a display string from the size and from
 * the bitrate that i serves, and k, l and q return fixed name and version strings.
 */
package it.mediaset.lab.player.kit

import com.npaw.youbora.lib6.adapter.PlayerAdapter
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent
import it.mediaset.lab.sdk.internal.Util
import java.util.Locale

class CustomExoPlayerYouBoraAdapter(analytics: YouboraAnalytics?) :
    PlayerAdapter<YouboraAnalytics?>(analytics) {
    /**
     * The bitrate as the content reports it; n formats this same value as bits per second.
     */
    override fun i(): Long? {
        return if (videoEvent != null && videoEvent!!.videoContent != null && videoEvent!!.videoContent.bitrate != null
        ) videoEvent!!.videoContent.bitrate else null
    }

    override fun j(): Double? {
        // The frame rate as a Double, or null when the event, its content or the rate is missing.
        val data = if (videoEvent != null) videoEvent!!.videoContent else null
        return if (data != null && data.frameRate != null) videoEvent!!.videoContent.frameRate!!
            .toDouble() else null
    }

    override fun k(): String {
        return "RTILabPlayerKit-android"
    }

    override fun l(): String {
        return "RTILabPlayerKit-android-2.13.4"
    }

    override fun m(): Double? {
        return if (videoEvent != null && videoEvent!!.videoContent != null && videoEvent!!.videoContent.duration != null
        ) videoEvent!!.videoContent.duration!!.toDouble() else null
    }

    override fun n(): String? {
        if (videoEvent != null && videoEvent!!.videoContent != null) {
            // A missing width or height becomes 0, and a side that is not positive counts as no
            // size.
            val width = if (videoEvent!!.videoContent.width != null) if (videoEvent!!.videoContent
                    .width != null
            ) videoEvent!!.videoContent.width else 0 else 0
            val height = if (videoEvent!!.videoContent.height != null) if (videoEvent!!.videoContent
                    .height != null
            ) videoEvent!!.videoContent.height else 0 else 0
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

                    // The @ separator is written only when a bitrate follows it.
                    if (kBitrate > 0) videoInfo.append("@")
                }
                if (kBitrate > 0) {
                    if (kBitrate < 1000) {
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
        return if (videoEvent != null && videoEvent!!.videoContent != null) videoEvent!!.videoContent
            .url else null
    }

    override fun p(): String? {
        return if (videoEvent != null && videoEvent!!.videoContent != null) videoEvent!!.videoContent
            .title else null
    }

    override fun q(): String {
        return "6.8.32-RTILabPlayerKit-android-2.13.4"
    }

    /**
     * Returns false when videoEvent, its content or its type is null. The match
     * against "live" ignores case.
     */
    override fun s(): Boolean {
        return java.lang.Boolean.TRUE == videoEvent?.videoContent?.type
            ?.equals("live", ignoreCase = true)
    }

    override fun t(): Long? {
        return if (videoEvent != null) videoEvent!!.videoContent.bandwidth else null
    }

    /**
     * Null whenever a is null; the content getters above all read through this.
     */
    val videoEvent: AnalyticsVideoEvent?
        get() {
            return if (a != null) a!!.videoEvent else null
        }
}
