package com.welredor.queryengine.queries

/**
 * Compare equality of incoming argument with a string
 */
private class IsEqualLitRef(
    private val predicates: Predicates<Any?>,
    private val str: String?,
) : (Any?) -> Any {
    /**
     * A non-null input that asString cannot convert is false, never equal to the string.
     */
    override fun invoke(p1: Any?): Any =
        if (p1 != null) {
            predicates.asString(p1)?.let { it == str } ?: false
        } else {
            // Null input matches only when the reference string is also null.
            p1 == str
        }
}
