/*
 * Combines paired OR states side by side, each with its own subquery's monoid; the identity is the
 * supplied empty pair, not derived from the subqueries.
 */
package com.welredor.queryengine.queries

class OrQueryMonoid(private val empty: Pair<Any?, Any?>, private val first: Query<Any?, Any?>, private val second: Query<Any?, Any?>) : QueryMonoid<Pair<Any?, Any?>> {
    override fun combine(x: Pair<Any?, Any?>, y: Pair<Any?, Any?>): Pair<Any?, Any?> = Pair(
        first.monoid().combine(x.first, y.first),
        second.monoid().combine(x.second, y.second)
    )

    override fun identity(): Pair<Any?, Any?> = empty
}
