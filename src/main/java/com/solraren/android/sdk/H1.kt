/*
 * A single-method functional interface, so a Kotlin lambda can be passed wherever H1 is expected.
 */
package com.solraren.android.sdk

/** A callback target run through sdk.callbacks.CallbackForwarder. */
fun interface H1 {
    fun a()
}
