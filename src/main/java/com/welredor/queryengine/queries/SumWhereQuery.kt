/*
 * Passes the folded numeric state through mapper to form the result; combining and updates come
 * from the injected monoid and delta.
 */
package com.welredor.queryengine.queries

class SumWhereQuery(
    private val monoid: SumWhereQueryMonoid,
    private val delta: SumWhereQueryDelta<*>,
    private val mapper: (Number) -> Any?
) : Query<Number, Any?> {

    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, state: Number) = mapper(state).toQueryResult()
}
