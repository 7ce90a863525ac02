package com.welredor.queryengine.queries

/**
 * Check if incoming double is less than or equal to some given double
 */
private class IsLessEqual(
    private val predicates: Predicates<Any?>,
    private val value: Double,
) : (Any?) -> Any {
    /**
     * Inputs that asDouble cannot convert, including null, give false, not an error.
     */
    override fun invoke(p1: Any?): Any {
        return predicates.asDouble(p1)?.let { it.toDouble() <= value } ?: false
    }
}
