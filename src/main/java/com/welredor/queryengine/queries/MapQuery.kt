/*
 * Delegates state to the supplied delta and monoid; evaluate runs the inner query, converts its
 * result with asBoolean and passes that nullable Boolean through mapper.
 */
package com.welredor.queryengine.queries

class MapQuery(
    private val monoid: QueryMonoid<Any>,
    private val delta: QueryDelta<Any, Any>,
    private val mapper: (Boolean?) -> Any?,
    private val query: Query<Any, Any>
) : Query<Any, Any> {
    override fun delta(): QueryDelta<Any, Any> = delta

    override fun monoid(): QueryMonoid<Any> = monoid

    override fun evaluate(
        queryEffects: QueryEffect,
        value: Any
    ): QueryResultType =
        mapper(
            query.evaluate(
                queryEffects,
                value
            ).asBoolean()
        ).toQueryResult()
}
