/*
 * Unit monoid: combine does nothing and identity returns the given zero.
 */
package com.welredor.queryengine.queries

internal class ThirdPartyQueryMonoid(private val zero: Unit) : QueryMonoid<Unit> {
    override fun combine(first: Unit, second: Unit) {
    }

    override fun identity(): Unit =
        zero
}
