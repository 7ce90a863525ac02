/*
 * Reports an error message, with an optional throwable.
 */
package com.welredor.android.errorreporting

/**
 * Reports an SDK error (with its cause, when there is one) to the error backend.
 */
interface ErrorReporter {
    fun report(message: String, throwable: Throwable?)
}
