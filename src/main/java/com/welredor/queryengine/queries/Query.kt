package com.welredor.queryengine.queries

/**
 * MonoidState ties the monoid's values to what toResult reads.
 */
interface Query<MonoidState, P> {

    val monoid: QueryMonoid<MonoidState>

    fun toResult(effect: QueryEffect, monoidState: MonoidState): QueryResultType

    val delta: QueryDelta<MonoidState, P>
}
