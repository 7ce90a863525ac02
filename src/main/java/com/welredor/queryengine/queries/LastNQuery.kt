package com.welredor.queryengine.queries

class LastNQuery(
    private val monoid: LastNQueryMonoid,
    private val delta: LastNQueryDelta,
    private val query: Query<Any?, Any?>
) : Query<List<Any?>, Any?> {
    override fun getDelta(): QueryDelta<List<Any?>, Any?> = delta

    override fun getMonoid(): QueryMonoid<List<Any?>> = monoid

    /**
     * Folds the stored entries with the inner query's monoid before the inner query maps the
     * combined value.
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
