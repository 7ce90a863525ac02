/*
 * Ignores state (Unit) and evaluates to the flag stored for key in the "1p" entry of the effect
 * flags, or false when either lookup finds nothing.
 */
package com.welredor.queryengine.queries

class FirstPartyQuery(
    private val monoid: FirstPartyQueryMonoid,
    private val delta: FirstPartyQueryDelta,
    private val queries: Queries<*>,
    private val key: String
) : Query<Unit, Any> {
    override fun delta(): QueryDelta<Unit, Any> = delta

    override fun monoid(): QueryMonoid<Unit> = monoid

    override fun evaluate(
        queryEffects: QueryEffect,
        value: Unit
    ): QueryResultType = queries.run {
        (
            queryEffects.flags()["1p"]
                ?.get(key) ?: false
        ).toQueryResult()
    }
}
