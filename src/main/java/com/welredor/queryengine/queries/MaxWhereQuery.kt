/*
 * Passes the folded maximum through mapper to build the query result; combining and updates are
 * left to the injected monoid and delta.
 */
package com.welredor.queryengine.queries

class MaxWhereQuery(
    private val monoid: MaxWhereQueryMonoid,
    private val delta: MaxWhereQueryDelta,
    private val mapper: (Number) -> Any?
) : Query<Number, Any?> {

    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, state: Number) = mapper(state).toQueryResult()
}
