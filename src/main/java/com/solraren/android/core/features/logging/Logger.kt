/*
 * Every method formats the message, prefixes the tag and writes to logcat at its own level.
 */
package com.solraren.android.core.features.logging

import android.util.Log

/**
 * The SDK's log, written to logcat under "Solraren" and the given tag. Messages may be format
 * strings ("%s") with arguments.
 */
class Logger @JvmOverloads constructor(private val tag: String = "") {

    private fun text(message: String, args: Array<out Any?>): String {
        // Formatting happens only when there are arguments, so a bare "100%" is logged as is; a
        // format that fails logs the raw message.
        val body = if (args.isEmpty()) message else try {
            String.format(message, *args)
        } catch (e: Exception) {
            message
        }
        // With tag "net", d("got %s", 200) logs "[net] got 200" under Solraren.
        return if (tag.isEmpty()) body else "[$tag] $body"
    }

    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, text(message, args))
    }

    fun i(message: String, vararg args: Any?) {
        Log.i(TAG, text(message, args))
    }

    fun w(message: String, vararg args: Any?) {
        Log.w(TAG, text(message, args))
    }

    fun e(message: String, vararg args: Any?) {
        Log.e(TAG, text(message, args))
    }

    fun e(throwable: Throwable?, message: String, vararg args: Any?) {
        Log.e(TAG, text(message, args), throwable)
    }

    private companion object {
        const val TAG = "Solraren"
    }
}
