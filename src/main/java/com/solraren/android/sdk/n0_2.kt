/*
 * Two identically shaped single-method callback interfaces, each with a no-argument a.
 */
package com.solraren.android.sdk

/** The callback kinds sdk.callbacks.CallbackForwarder answers. */
class n0_2 private constructor() {
    /** Told that the work is done. */
    fun interface c_2 {
        fun a()
    }

    /** Told that the work is done. */
    fun interface b {
        fun a()
    }
}
