/*
 * Holds one volatile switch, which start turns on and low memory may turn off.
 */
package com.solraren.android.sdk

/** Whether tracking runs; low memory pauses it until the next start. */
class SdkManager {
    /**
     * Starts as true, so tracking runs before any call to start.
     */
    @Volatile
    var isEnabled: Boolean = true
        private set

    fun start() {
        isEnabled = true
    }

    /** Stops tracking on low memory; with [keepRunning] the state is left as it is. */
    fun handleLowMemory(keepRunning: Boolean) {
        if (!keepRunning) isEnabled = false
    }
}
