/*
 * Tracks one touch sequence at a time. ACTION_DOWN stores the raw start point and uptime,
 * ACTION_CANCEL discards the sequence, and ACTION_UP classifies it and sends a UserEvent2 to
 * touchListener if one is set.
 */
package com.solraren.android.sdk

import android.app.Application
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Turns a touch sequence (down ... up) into one gesture: a tap, a long press, or a swipe when the
 * finger moved further than the touch slop.
 */
internal class GestureProcessor(application: Application, private val system: SystemInstantiableProvider) {
    var touchListener: EventSink? = null

    private val touchSlop = system.touchSlop(application)
    private val longPressMs = ViewConfiguration.getLongPressTimeout().toLong()
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var tracking = false

    fun processTouchEvent(motionEvent: MotionEvent) {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                downTime = system.uptimeMillis()
                tracking = true
            }
            MotionEvent.ACTION_CANCEL -> tracking = false
            MotionEvent.ACTION_UP -> {
                // An UP with no DOWN before it, or after a cancel, emits nothing.
                if (!tracking) return
                tracking = false
                val duration = system.uptimeMillis() - downTime
                val dx = motionEvent.rawX - downX
                val dy = motionEvent.rawY - downY
                // Squared distances avoid a square root. Example: with slop 8 the threshold is 64,
                // so a move of 5 by 5 (50) is not a swipe but 6 by 6 (72) is.
                val moved = dx * dx + dy * dy > touchSlop.toFloat() * touchSlop
                // Movement is checked first, so a slow drag is a swipe, not a long press.
                val type = when {
                    moved -> UserEvent2.TYPE_SWIPE
                    duration >= longPressMs -> UserEvent2.TYPE_LONG_PRESS
                    else -> UserEvent2.TYPE_TAP
                }
                // Reports the start and end points, the uptime duration and the wall-clock time at
                // release.
                touchListener?.addEvent(
                    UserEvent2(type, downX, downY, motionEvent.rawX, motionEvent.rawY, duration, system.wallClockMillis())
                )
            }
        }
    }
}
