/*
 * Tests whether the incoming value, as a string, differs from str; a null input differs only when
 * str is non-null.
 */
package com.welredor.queryengine.queries

/**
 * Compare inequality to a string
 */
private class IsNotEqualLitRef(
    private val predicates: Predicates<Any?>,
    private val str: String?,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        if (p1 != null) {
            // An input with no string form counts as different.
            predicates.asString(p1)?.let { it != str } ?: true
        } else {
            p1 != str
        }
}
