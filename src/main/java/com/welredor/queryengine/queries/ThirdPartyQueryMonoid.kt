package com.welredor.queryengine.queries

internal class ThirdPartyQueryMonoid(private val zero: Unit) : QueryMonoid<Unit> {
    /**
     * Unit state carries nothing, so combining has nothing to merge.
     */
    override fun combine(first: Any, second: Any) {
    }

    override fun identity(): Any =
        zero
}
