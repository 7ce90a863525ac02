@file:JvmName("RxExtensionsKt")

package com.veldevik.tgcom.utils

import io.reactivex.Single

/**
 * Subscribes to this [Single], ignoring the emitted value.
 */
fun <T : Any?> Single<T>.subscribeSafely() {
    // Errors are only printed, so failures never reach the caller.
    this.subscribe({ }, { it.printStackTrace() })
}
