package com.veldevik.tgcom.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Emits only the values of this [LiveData] that match [predicate]. */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().apply {
    // Non-matching values are dropped, so the result keeps its last matching value.
    addSource(this@filter) { if (predicate(it)) value = it }
}

/** Observes this [LiveData], skipping null values. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Null values never reach action.
            if (value != null) action(value)
        }
    })
}

/** Delivers the next value to [action], then stops observing. */
fun <T> MediatorLiveData<T>.observeOnce(action: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            action(value)
            // Removed after the first delivery, which is immediate if a value is already set.
            removeObserver(this)
        }
    })
}
