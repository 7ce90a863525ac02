/*
 * Keeps one pending runnable on the handler and replaces it on each call.
 */
package com.solraren.android.core.utils

import android.os.Handler
import android.os.Looper

/** Runs only the last of actions given within [delayMs] of each other, [delayMs] after it. */
class Debouncer(private val delayMs: Long, private val handler: Handler = Handler(Looper.getMainLooper())) {
    private var pending: Runnable? = null

    fun debounce(action: () -> Unit) {
        // With a delay of 300, calls at 0 and 100 ms cancel the first, so one action runs at 400
        // ms.
        pending?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            pending = null
            action()
        }
        pending = runnable
        handler.postDelayed(runnable, delayMs)
    }

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
