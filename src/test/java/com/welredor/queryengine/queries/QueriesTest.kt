package com.welredor.queryengine.queries

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Range checks.
 */
class QueriesTest {

    @Test
    fun aMissingBoundLeavesTheRangeOpen() {
        @Suppress("UNCHECKED_CAST")
        fun isBetween(min: Long?, max: Long?) = Class.forName("com.welredor.queryengine.queries.IsBetween")
            .getDeclaredConstructor(java.lang.Long::class.java, java.lang.Long::class.java)
            .apply { isAccessible = true }
            .newInstance(min, max) as (Any?) -> Any?
        assertEquals(listOf(true, false, true, false), listOf(isBetween(null, 10)(5L), isBetween(null, 10)(11L), isBetween(3, null)(5L), isBetween(3, 10)(2L)))
    }
}
