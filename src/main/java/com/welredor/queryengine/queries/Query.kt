package com.welredor.queryengine.queries

/**
 * MonoidState ties the monoid's values to what evaluate reads.
 */
interface Query<MonoidState, P> {

    fun monoid(): QueryMonoid<MonoidState>

    fun evaluate(effect: QueryEffect, m: MonoidState): QueryResultType

    fun delta(): QueryDelta<MonoidState, P>
}
