package com.welredor.queryengine.queries

/**
 * Check if incoming argument, when converted to a string, is contained in a given string
 */
private class IsSubstring(private val predicates: Predicates<Any?>, private val str: String?) :
    (Any?) -> Any {
    /**
     * Containment runs input-in-given-string, so input "ab" matches given "xaby". A null given
     * string always gives false.
     */
    override fun invoke(p1: Any?): Any {
        return str?.let { substr ->
            predicates.asString(p1)?.let { str -> str in substr }
        } ?: false
    }
}
