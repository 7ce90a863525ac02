/*
 * An interface whose get returns a non-null value of no fixed type, which callers must cast.
 */
package com.solraren.android.sdk

/** Supplies a value when the SDK asks for one. */
interface Q3 {
    fun get(): Any
}
