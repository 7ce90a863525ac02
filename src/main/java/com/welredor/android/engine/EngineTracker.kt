/*
 * A single-method fun interface, so a Kotlin lambda can implement it.
 */
package com.welredor.android.engine

/**
 * Receives what the state sync engine was given and what it produced (for debugging builds).
 */
fun interface EngineTracker {
    fun track(data: Map<String, Any?>)
}
