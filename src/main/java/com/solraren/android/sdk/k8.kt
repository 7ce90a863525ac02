/*
 * Repeats a task by reposting one Runnable on a Handler. start posts the first tick, each tick
 * reposts itself, and stop clears the flag and removes the pending tick.
 */
package com.solraren.android.sdk

import android.os.Handler

/**
 * A task repeated every [intervalMs] on the handler's thread while it runs; each tick is posted
 * as a Runnable that calls [c].
 */
class k8(private val handler: Handler, private val intervalMs: Long, private val task: () -> Unit) {
    @Volatile
    var running: Boolean = false
        private set
    private val tick = Runnable { c() }

    fun start() {
        // A second start does nothing, so only one chain of ticks exists.
        if (running) return
        running = true
        handler.postDelayed(tick, intervalMs)
    }

    /** One tick: the task, then the next tick. */
    fun c() {
        // A tick already taken off the queue when stop runs sees the flag and ends the chain.
        if (!running) return
        task()
        // The next tick is posted after the task, so each period stretches by the task's time. An
        // interval of 1000 ms with a 50 ms task gives ticks near 1000, 2050 and 3100.
        handler.postDelayed(tick, intervalMs)
    }

    internal fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
