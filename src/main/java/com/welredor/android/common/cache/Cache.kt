/*
 * Holds one untyped value in memory, shared between threads.
 */
package com.welredor.android.common.cache

/**
 * Holds one value in memory: [get] answers the last value [set] stored, or null before the first.
 */
class Cache {
    /**
     * Volatile, so a set on one thread is visible to get on others.
     */
    @Volatile
    private var value: Any? = null

    fun get(): Any? = value

    fun set(newValue: Any) {
        value = newValue
    }
}
