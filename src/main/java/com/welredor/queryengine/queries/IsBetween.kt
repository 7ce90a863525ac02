package com.welredor.queryengine.queries

/**
 * Check if incoming argument (which should be comparable to longs) is between two values
 */
private class IsBetween(private val min: Long?, private val max: Long?) :
    (Any?) -> Any? {
    /**
     * A null bound is absent, so the range is open on that side.
     */
    override fun invoke(p1: Any?): Any? {
        val num = p1 as Comparable<Any?>
        return (min == null || num >= min) && (max == null || num <= max)
    }
}
