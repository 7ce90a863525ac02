package com.veldevik.tgcom.utils

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal class LazyMapFunction :
    (LifecycleOwner) -> CoroutineScope {
    // Has nothing to map to, so it always fails.
    override fun invoke(lifecycleOwner: LifecycleOwner): CoroutineScope {
        // Has no scope to give the owner, so every call throws, whatever owner is passed.
        throw NullPointerException()
    }
}
