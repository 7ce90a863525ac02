/*
 * Carries one media hit's values. The four constructor values are required and the rest are
 * optional; g starts empty rather than null, so it can be iterated without a check.
 */
package caldalin.android.sdk.events.eventParams

/**
 * One media hit: [a] the media name, [b] the action (init, play, pos, ...), [c] the position and
 * [d] the duration in seconds, [e] the bandwidth, [f] the volume and [g] the numbered custom media
 * parameters.
 */
class MediaParameters(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: Number,
    @JvmField val d: Number,
) {
    @JvmField var e: Long? = null
    @JvmField var f: Int? = null
    @JvmField var g: Map<Int, String> = emptyMap()
}
