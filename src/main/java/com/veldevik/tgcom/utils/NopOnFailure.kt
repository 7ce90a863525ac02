/*
 * A singleton no-argument function whose invoke does nothing.
 */
package com.veldevik.tgcom.utils

internal object NopOnFailure : () -> Unit {
    override fun invoke() {
        // nop
    }
}
