/*
 * Queues actions until b is called, then runs them once on b's thread. After that, a runs each
 * action at once on its caller's thread.
 */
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
        synchronized(this) {
            if (!retrieved) { waiting.add(action); return }
        }
        action.run()
    }

    /** The configuration has been read. */
    @JvmStatic
    fun b() {
        val actions = synchronized(this) {
            retrieved = true
            // The flag is set and the list taken under the same lock. Every action is therefore
            // either in this copy or sees retrieved and runs directly; none is lost or run twice.
            ArrayList(waiting).also { waiting.clear() }
        }
        actions.forEach { it.run() }
    }
}
