/*
 * Exercises query-engine pieces directly: IsBetween range checks with an open bound, the
 * environment a query manager writes into a user state's effects, and the session monoid's
 * identity. IsBetween is reached through reflection and used as a function from a value to its
 * result.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.NativeStateSyncEnginePropertyType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Range checks, the environment a bootstrapped query sees, and session states.
 */
class QueriesTest {

    @Test
    fun aMissingBoundLeavesTheRangeOpen() {
        // The constructor takes boxed Longs, so either bound can be null. For example, no min with
        // max 10 accepts 5 and rejects 11, min 3 with no max accepts 5, and 3 to 10 rejects 2.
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
        // initQuery puts the JSON environment's viewId into the effects' currentView, and an
        // updateEnvironment carrying only viewId replaces it.
        val effects = manager.initQuery(state, """{"sessionId":"s1","viewId":"v1"}""", emptyList()).userState.effects
        assertEquals("v1", effects.currentView)
        assertEquals("v2", manager.updateEnvironment(state, PartialEnvironment(viewId = "v2")).userState.effects.currentView)
    }

    @Test
    fun combiningWithTheIdentityKeepsTheSession() {
        val sum = object : QueryMonoid<Any?> {
            override fun identity(): Any? = 0L
            override fun combine(first: Any?, second: Any?): Any? = first as Long + second as Long
        }
        val inner = object : Query<Any?, Any?> {
            override fun monoid() = sum
            override fun evaluate(effect: QueryEffect, m: Any?): QueryResultType = QueryResultType.NumberResult(m as Long)
            override fun delta(): QueryDelta<Any?, Any?> = throw UnsupportedOperationException()
        }
        // The identity has a null session and a count of 0. Combined on either side, it must
        // return the other state unchanged: here s1 with 4.
        val monoid = SessionViewInvokeQueryMonoid(Queries.SessionViewQueryState(null, 0L), inner)
        val session = Queries.SessionViewQueryState<Any?>("s1", 4L)
        assertEquals(session, monoid.combine(session, monoid.identity()))
        assertEquals(session, monoid.combine(monoid.identity(), session))
    }
}
