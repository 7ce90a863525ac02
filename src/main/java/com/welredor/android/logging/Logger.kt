/*
 * Contract for three log levels, each taking an optional throwable before a message lambda, so
 * calls read logger.d { "text" }.
 */
package com.welredor.android.logging

/**
 * The SDK's logger. Messages are built lazily, so a message below the log level costs nothing.
 */
interface Logger {
    fun d(throwable: Throwable? = null, message: () -> String)

    fun i(throwable: Throwable? = null, message: () -> String)

    fun e(throwable: Throwable? = null, message: () -> String)
}
