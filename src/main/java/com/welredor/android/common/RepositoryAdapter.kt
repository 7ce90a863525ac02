/*
 * Typed get and set of one value, with no key passed per call.
 */
package com.welredor.android.common

/**
 * Reads and writes one typed value of a [Repository]; null means no value.
 */
interface RepositoryAdapter<T> {
    fun get(): T?

    fun setValue(newValue: T?)
}
