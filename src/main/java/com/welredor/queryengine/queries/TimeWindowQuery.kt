/*
 * Evaluates a windowed query by folding every bucket value with the inner monoid, starting from
 * its identity, then handing the total to the inner query's evaluate; the state's count plays no
 * part in this.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState

internal class TimeWindowQuery(
    private val monoid: TimeWindowQueryMonoid,
    private val delta: TimeWindowQueryDelta,
    private val innerQuery: Query<Any?, Any?>
) : Query<TimeWindowMonoidState<Any?>, Any?> {
    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, monoidState: TimeWindowMonoidState<Any?>): QueryResultType {
        var ts: Any? = innerQuery.monoid().identity()
        monoidState.entries.values.forEach {
            ts = innerQuery.monoid().combine(ts, it as Any)
        }
        return innerQuery.evaluate(effect, ts)
    }
}
