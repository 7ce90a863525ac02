package com.welredor.queryengine.queries

/**
 * Compare an element, converted to a string, with a given string
 */
internal class PropertyContainsLitRefCompare(
    private val predicates: Predicates<Any?>,
    private val str: String?,
) : (Any?) -> Boolean {
    /**
     * Both a null converted input and a null given string count as equal.
     */
    override fun invoke(p1: Any?): Boolean = predicates.asString(p1) == str
}
