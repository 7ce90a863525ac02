/*
 * Wraps the system clocks and the touch slop behind instance methods.
 */
package com.solraren.android.sdk

import android.os.SystemClock
import android.view.ViewConfiguration
import android.content.Context

/** Gives the system values gesture recognition needs (clock, touch slop). */
internal class SystemInstantiableProvider {
    /**
     * Never jumps when the device time changes, so use it for durations.
     */
    fun uptimeMillis(): Long = SystemClock.uptimeMillis()

    fun wallClockMillis(): Long = System.currentTimeMillis()

    /**
     * The slop is scaled to the device density. It is the distance in pixels a touch may move
     * before it counts as a scroll.
     */
    fun touchSlop(context: Context): Int = ViewConfiguration.get(context).scaledTouchSlop
}
