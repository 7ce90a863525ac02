/*
 * Monoid over Unit; combining always yields Unit, identity is the given empty.
 */
package com.welredor.queryengine.queries

class FirstPartyQueryMonoid(
    private val empty: Unit
) : QueryMonoid<Unit> {
    override fun combine(a: Unit, b: Unit) = Unit

    override fun identity() = empty
}
