/*
 * Supplies a value of type T on each call to get; a lambda can stand for it.
 */
package com.solraren.android.sdk

/** Gives a value when asked. */
internal fun interface Provider<T> {
    fun get(): T
}
