/*
 * Holds a view-bound object that is dropped each time the fragment's view is destroyed. After the
 * fragment is created, the delegate watches for each new view lifecycle. To each one it attaches
 * an AutoClearedValueObserver, which sets value to null on destroy.
 */
package com.veldevik.tgcom.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [ReadWriteProperty] that clears its reference to the property when a fragment's
 *  viewLifecycleOwner lifecycle is destroyed.
 */
class AutoClearedValue<T>(
    val fragment: Fragment
) : ReadWriteProperty<Fragment, T> {

    /**
     * Internal so the observer can clear it.
     */
    internal var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each view lifecycle the fragment emits gets its own clearing observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(AutoClearedValueObserver(this@AutoClearedValue))
                }
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Gives null as T when cleared or never set.
        return value as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
