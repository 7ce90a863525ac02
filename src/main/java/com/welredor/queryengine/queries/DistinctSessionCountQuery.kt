package com.welredor.queryengine.queries

class DistinctSessionCountQuery(
    private val monoid: DistinctSessionCountQueryMonoid,
    private val delta: DistinctSessionCountQueryDelta,
    private val mapper: (Int) -> Any?
) : Query<Map<String, Number>, Any> {
    override fun getDelta(): QueryDelta<Map<String, Number>, Any> = delta

    override fun getMonoid(): QueryMonoid<Map<String, Number>> = monoid

    override fun mapResult(
        queryEffects: QueryEffect,
        value: Map<String, Number>
    ): QueryResultType = toQueryResultType(mapper(value.count()))
}
