/*
 * Holds the finished SDK settings as fields fixed at construction, except q, which stays writable.
 * LibraryModule keeps the instance, and the tracker, the session and the send queue read it from
 * there.
 */
package caldalin.android.sdk

import caldalin.android.sdk.data.model.GenerationMode

/**
 * The SDK settings, in the order the Builder holds them (each field is the builder's field of the
 * letter before):
 * a track ids, b track domain, c log level, d session timeout (minutes), e-h, i request timeout
 * (ms), j offline tracking, k, l, m force refresh, n send at once, o custom identifier (ever id
 * given by the app), p secure connection (https), q ever id generation mode.
 */
class CaldalinConfiguration(
    @JvmField val a: List<String>,
    @JvmField val b: String,
    @JvmField val c: Logger.Level,
    @JvmField val d: Long,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
    @JvmField val i: Int,
    @JvmField val j: Boolean,
    @JvmField val k: Boolean,
    @JvmField val l: Boolean,
    @JvmField val m: Boolean,
    @JvmField val n: Boolean,
    @JvmField val o: String?,
    @JvmField val p: Boolean,
    @JvmField var q: GenerationMode,
) {
    /** Collects the settings; [a] is the track domain. */
    class Builder(@JvmField val trackIds: List<String>, @JvmField var a: String?) {
        /**
         * Logging is off unless set, which makes every Logger call a no-op.
         */
        @JvmField var b: Logger.Level = Logger.Level.NONE
        /**
         * Minutes. With 30, SessionState starts a new session after 30 * 60_000 = 1,800,000 ms
         * without a request.
         */
        @JvmField var c: Long = 30L
        @JvmField var d: Boolean = true
        @JvmField var e: Boolean = true
        @JvmField var f: Boolean = false
        @JvmField var g: Boolean = false
        /**
         * Milliseconds, which RequestQueue.post applies separately to connecting and to reading.
         */
        @JvmField var h: Int = 5000
        /**
         * Offline tracking is off by default, so RequestQueue sends every request as soon as it is
         * stored.
         */
        @JvmField var i: Boolean = false
        @JvmField var j: Boolean = true
        @JvmField var k: Boolean = false
        @JvmField var l: Boolean = false
        @JvmField var m: Boolean = false
        /**
         * Null makes SessionState fall back to the ever id it stores itself.
         */
        @JvmField var n: String? = null
        @JvmField var o: Boolean = true
        /**
         * In this mode the custom identifier is ignored, even when one is set.
         */
        @JvmField var p: GenerationMode = GenerationMode.AUTO_GENERATED
    }
}
