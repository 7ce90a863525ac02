package com.veldevik.tgcom.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer that clears the value held by an [AutoClearedValue]
 * when the observed lifecycle is destroyed.
 */
class AutoClearedValueObserver<T>(
    private val autoClearedValue: AutoClearedValue<T>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        autoClearedValue.value = null
    }
}
