/*
 * Sums two subqueries over a paired state, each half evaluated by its own subquery, and passes the
 * total through mapper.
 */
package com.welredor.queryengine.queries

class SumQuery(
    private val monoid: SumQueryMonoid,
    private val delta: SumQueryDelta,
    private val mapper: (Long) -> Any?,
    private val first: Query<Any?, Any?>,
    private val second: Query<Any?, Any?>
) : Query<Pair<Any?, Any?>, Any?> {

    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, state: Pair<Any?, Any?>): QueryResultType {
        val (a, b) = state

        // Each side is truncated before adding: 2.9 and 3.5 give 2 + 3 = 5.
        return mapper(first.evaluate(effect, a).asNumber().toLong() + second.evaluate(effect, b).asNumber().toLong()).toQueryResult()
    }
}
