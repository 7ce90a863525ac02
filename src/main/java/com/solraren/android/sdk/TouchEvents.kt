/*
 * Defines how touch input flows. The registry holds listeners weakly, and dispatch hands every
 * captured MotionEvent to each live one. Recognised gestures reach an EventSink as UserEvent2
 * values, with a kind, start and end points, a duration and a timestamp.
 */
package com.solraren.android.sdk

import android.view.MotionEvent
import java.lang.ref.WeakReference

/** Receives the touch events of the app's windows. */
internal interface TouchEventListener {
    fun processTouchEvent(motionEvent: MotionEvent)
}

/** Receives recognised user gestures. */
internal interface EventSink {
    fun addEvent(event: UserEvent2)
}

/** Something that can be taken off what it listens to. */
internal interface Detachable {
    fun detach()
}

/** The listeners that get the touch events the SDK captures from the windows. */
internal class TouchCaptureRegistry {
    /**
     * A copy-on-write list, so dispatch iterates a snapshot and listeners can be added or removed
     * while it runs. Such changes take effect from the next event.
     */
    val listeners: MutableList<WeakReference<TouchEventListener>> = java.util.concurrent.CopyOnWriteArrayList()

    fun unregister(listener: TouchEventListener) {
        // Also removes references whose listener has been collected. Listeners are matched by
        // identity, not by equals.
        listeners.removeAll { it.get() == null || it.get() === listener }
    }

    fun dispatch(motionEvent: MotionEvent) {
        // Collected listeners are skipped.
        for (reference in listeners) reference.get()?.processTouchEvent(motionEvent)
    }
}

/** A recognised gesture: its kind (tap, swipe ...), where it started and ended, and when. */
internal data class UserEvent2(
    val type: Int,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
    val durationMs: Long,
    val timestamp: Long,
) {
    companion object {
        const val TYPE_TAP = 1
        const val TYPE_SWIPE = 2
        const val TYPE_LONG_PRESS = 3
    }
}
