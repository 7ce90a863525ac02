package com.veldevik.tgcom.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Has no source to load from, so every call throws.
 */
internal class DrawableLoadFunction : suspend (CoroutineScope) -> Any? {
    // Has nothing to load from, so it always fails.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        throw NullPointerException()
    }
}
