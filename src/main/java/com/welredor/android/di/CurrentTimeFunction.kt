/*
 * Supplies the current wall-clock time in milliseconds as a function returning a Long.
 */
package com.welredor.android.di

internal object CurrentTimeFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
