package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.NativeStateSyncEnginePropertyType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Range checks and the environment a bootstrapped query sees.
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

    @Test
    fun theEnvironmentsViewReachesTheQueries() {
        val manager = QueryManagerImpl<Any>(emptyMap(), emptyMap(), NativeStateSyncEnginePropertyType(), emptyMap())
        val state = UserState(emptyMap(), emptyMap(), DefaultQueryEffect { 0L }, mutableMapOf())
        val effects = manager.initQuery(state, """{"sessionId":"s1","viewId":"v1"}""", emptyList()).userState.effects
        assertEquals("v1", effects.currentView)
        assertEquals("v2", manager.updateEnvironment(state, PartialEnvironment(viewId = "v2")).userState.effects.currentView)
    }
}
