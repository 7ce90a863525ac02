package com.welredor.queryengine.queries

class SumWhereQueryMonoid : QueryMonoid<Number> {
    /**
     * The result is always a Double.
     */
    override fun combine(first: Number, second: Number): Number =
        second.toDouble() + first.toDouble()

    override fun identity(): Number =
        0.0
}
