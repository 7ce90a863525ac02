package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Check if any element of a resolved property equals a given string
 */
private class PropertyContainsLitRef(
    private val predicates: Predicates<Any?>,
    private val str: String?,
    private val list: List<String>,
) : (Any?) -> Any {
    /**
     * The input must be a PropertyObject or null; a missing path gives false before any element is
     * checked.
     */
    override fun invoke(p1: Any?): Any =
        (p1 as PropertyObject<*>?)
            ?.resolve(list)
            ?.let { array ->
                predicates.anyElementMatches(p = array, predicate = PropertyContainsLitRefCompare(predicates, str))
            } ?: false
}
