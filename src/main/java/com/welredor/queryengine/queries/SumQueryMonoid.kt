/*
 * Combines paired sum states side by side with each subquery's monoid; the identity is the
 * supplied empty pair.
 */
package com.welredor.queryengine.queries

class SumQueryMonoid(private val empty: Pair<Any?, Any?>, private val first: Query<Any?, Any?>, private val second: Query<Any?, Any?>) : QueryMonoid<Pair<Any?, Any?>> {
    override fun combine(x: Pair<Any?, Any?>, y: Pair<Any?, Any?>) = Pair(
        first.monoid().combine(x.first, y.first),
        second.monoid().combine(x.second, y.second)
    )

    override fun identity() = empty
}
