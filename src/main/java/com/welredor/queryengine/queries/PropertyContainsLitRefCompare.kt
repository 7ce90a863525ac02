package com.welredor.queryengine.queries

/**
 * Compare an element, converted to a string, with a given string
 */
private class PropertyContainsLitRefCompare(
    private val predicates: Predicates<*>,
    private val str: String?,
) : (Any?) -> Any {
    /**
     * Both a null converted input and a null given string count as equal.
     */
    override fun invoke(p1: Any?): Any = predicates.asString(p1) == str
}
