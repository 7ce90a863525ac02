/*
 * Wraps an inner query over lists, using the supplied delta and monoid for list state.
 */
package com.welredor.queryengine.queries

class FirstNQuery(
    private val monoid: FirstNQueryMonoid,
    private val delta: LastNQueryDelta,
    private val query: Query<Any?, Any?>
) : Query<List<Any?>, Any?> {
    override fun delta(): QueryDelta<List<Any?>, Any?> = delta

    override fun monoid(): QueryMonoid<List<Any?>> = monoid

    /**
     * Folds the list in order with the inner monoid from its identity, then evaluates that value
     * with the inner query.
     */
    override fun evaluate(
        queryEffects: QueryEffect,
        value: List<Any?>
    ): QueryResultType =
        query.evaluate(
            queryEffects,
            value.fold(query.monoid().identity()) { s, a ->
                query.monoid().combine(s, a)
            }
        )
}
