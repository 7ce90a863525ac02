package com.welredor.android.common.cache

/**
 * Holds one value in memory: [get] answers the last value [set] stored, or null before the first.
 */
class Cache<T> {
    @Volatile
    private var value: T? = null

    fun get(): T? = value

    fun set(newValue: T) {
        value = newValue
    }
}
