package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Check if any element of a resolved property matches the given function
 */
private class PropertyContains(
    private val predicates: Predicates<Any?>,
    private val list: List<String>,
    private val function: (Any?) -> Boolean,
) : (Any?) -> Any {
    /**
     * The input must be a PropertyObject or null; a missing path gives false without calling the
     * function.
     */
    override fun invoke(p1: Any?): Any =
        (p1 as PropertyObject<*>?)
            ?.resolve(list)
            ?.let { array ->
                predicates.anyElementMatches(array, function)
            } ?: false
}
