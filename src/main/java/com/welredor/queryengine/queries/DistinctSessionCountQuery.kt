/*
 * Counts distinct sessions: the delta and monoid keep a map keyed by session, and evaluate passes
 * the number of map entries through mapper into a query result.
 */
package com.welredor.queryengine.queries

class DistinctSessionCountQuery(
    private val monoid: DistinctSessionCountQueryMonoid,
    private val delta: DistinctSessionCountQueryDelta,
    private val mapper: (Int) -> Any?
) : Query<Map<String, Number>, Any> {
    override fun delta(): QueryDelta<Map<String, Number>, Any> = delta

    override fun monoid(): QueryMonoid<Map<String, Number>> = monoid

    override fun evaluate(
        queryEffects: QueryEffect,
        value: Map<String, Number>
    ): QueryResultType = (mapper(value.count())).toQueryResult()
}
