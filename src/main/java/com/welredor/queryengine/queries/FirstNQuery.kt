package com.welredor.queryengine.queries

class FirstNQuery(
    private val monoid: FirstNQueryMonoid,
    private val delta: LastNQueryDelta,
    private val query: Query<Any?, Any?>
) : Query<List<Any?>, Any?> {
    override fun getDelta(): QueryDelta<List<Any?>, Any?> = delta

    override fun getMonoid(): QueryMonoid<List<Any?>> = monoid

    /**
     * The stored list is folded with the inner query's own monoid, starting from its identity,
     * before the inner query maps the result.
     */
    override fun mapResult(
        queryEffects: QueryEffect,
        value: List<Any?>
    ): QueryResultType =
        query.mapResult(
            queryEffects,
            value.fold(query.getMonoid().identity()) { s, a ->
                query.getMonoid().combine(s, a)
            }
        )
}
