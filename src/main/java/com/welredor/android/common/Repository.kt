/*
 * A minimal string store; get answers null for a key that holds nothing.
 */
package com.welredor.android.common

/**
 * A small key-value store of strings.
 */
interface Repository {
    fun get(key: String): String?

    /**
     * A null value removes the key.
     */
    fun set(key: String, value: String?)
}
