package com.welredor.queryengine.queries

class SumWhereQueryMonoid : QueryMonoid<Number> {
    /**
     * Both arguments must be Numbers or the casts throw; the result is always a Double.
     */
    override fun combine(first: Any, second: Any): Any =
        (second as Number).toDouble() + (first as Number).toDouble()

    override fun identity(): Any =
        0.0
}
