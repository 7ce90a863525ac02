/*
 * Each call returns a new, empty, insertion-ordered map, typed as Any.
 */
package com.solraren.android.sdk

/** Makes the empty property maps that events are filled from. */
object M2 {
    @JvmStatic
    fun a(): Any = LinkedHashMap<String, Any?>()
}
