package com.welredor.queryengine.queries

/**
 * Wrap a function with another function that flips the result
 */
private class NotFunction(private val function: (Any?) -> Boolean) :
    (Any?) -> Boolean {
    /**
     * Results of the wrapped function are inverted exactly; no null handling is added.
     */
    override fun invoke(p1: Any?): Boolean = !function(p1)
}
