/*
 * Keeps logcat behind one level check, so SDK code can log without testing first. Every message
 * uses the tag Caldalin. The level is fixed per instance, so changing it means making a new
 * Logger, as CaldalinImpl.f does.
 */
package caldalin.android.sdk

import android.util.Log

/**
 * The SDK's log: with [Level.NONE] nothing is written, with [Level.BASIC] messages go to logcat.
 */
class Logger(@JvmField val level: Level) {

    enum class Level { NONE, BASIC }

    /** Debug message. */
    fun a(message: String) {
        if (level != Level.NONE) Log.d(TAG, message)
    }

    /** Error message. */
    fun b(message: String) {
        if (level != Level.NONE) Log.e(TAG, message)
    }

    /** Warning message. */
    fun c(message: String) {
        if (level != Level.NONE) Log.w(TAG, message)
    }

    private companion object {
        const val TAG = "Caldalin"
    }
}
