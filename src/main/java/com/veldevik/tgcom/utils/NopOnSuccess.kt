/*
 * A singleton no-argument function that does nothing when called.
 */
package com.veldevik.tgcom.utils

internal object NopOnSuccess : () -> Unit {
    override fun invoke() {
        // nop
    }
}
