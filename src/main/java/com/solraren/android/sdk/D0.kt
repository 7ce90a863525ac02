package com.solraren.android.sdk

import java.util.concurrent.CopyOnWriteArrayList

/** Runs what waits for the project configuration once it has been read. */
object D0 {
    private val waiting = CopyOnWriteArrayList<Runnable>()

    @Volatile
    var retrieved: Boolean = false
        private set

    @JvmStatic
    fun a(action: Runnable) {
        if (retrieved) action.run() else waiting.add(action)
    }

    /** The configuration has been read. */
    @JvmStatic
    fun b() {
        retrieved = true
        val actions = ArrayList(waiting)
        waiting.clear()
        actions.forEach { it.run() }
    }
}
