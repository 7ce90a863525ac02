/*
 * Singleton that filters messages by priority, then writes one logcat entry with any stack trace
 * appended.
 */
package com.welredor.android.logging

import android.util.Log

/**
 * Logs to logcat under the SDK's tag. [logLevel] takes android.util.Log's priorities: a message
 * is written only when its priority is at least the level.
 */
object LoggerImpl : Logger {
    private const val TAG = "Welredor"

    @JvmField
    var logLevel: Int = Log.WARN

    override fun d(throwable: Throwable?, message: () -> String) = log(Log.DEBUG, throwable, message)

    override fun i(throwable: Throwable?, message: () -> String) = log(Log.INFO, throwable, message)

    override fun e(throwable: Throwable?, message: () -> String) = log(Log.ERROR, throwable, message)

    private fun log(priority: Int, throwable: Throwable?, message: () -> String) {
        // With the default WARN level, d and i return here before the message lambda runs, while e
        // passes because ERROR is above WARN.
        if (priority < logLevel) return
        val text = if (throwable != null) message() + "\n" + Log.getStackTraceString(throwable) else message()
        Log.println(priority, TAG, text)
    }
}
