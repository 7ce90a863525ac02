/*
 * Evaluates an OR over a paired state: each half goes to its own subquery, and the result is true
 * when either half's result reads as true.
 */
package com.welredor.queryengine.queries

class OrQuery(
    private val monoid: OrQueryMonoid,
    private val delta: OrQueryDelta,
    private val first: Query<Any?, Any?>,
    private val second: Query<Any?, Any?>
) : Query<Pair<Any?, Any?>, Any?> {

    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, state: Pair<Any?, Any?>): QueryResultType {
        val (a, b) = state
        val firstResult = first.evaluate(effect, a)
        val secondResult = second.evaluate(effect, b)
        return QueryResultType.BooleanResult(firstResult.asBoolean() || secondResult.asBoolean())
    }
}
