package com.welredor.queryengine.queries

/**
 * Check if incoming argument (which should be comparable to longs) is between two values
 */
private class IsBetween(private val min: Long?, private val max: Long?) :
    (Any?) -> Any? {
    /**
     * Compares against the nullable bounds directly, so the incoming value must accept a null Long
     * in compareTo.
     */
    override fun invoke(p1: Any?): Any? {
        val num = p1 as Comparable<Any?>
        return num >= min && num <= max
    }
}
