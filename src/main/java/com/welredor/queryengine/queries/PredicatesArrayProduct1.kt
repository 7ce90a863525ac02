package com.welredor.queryengine.queries

/**
 * Multiplies two Numbers as Doubles, so Int 2 and Long 3 give 6.0; non-Numbers make the casts
 * throw.
 */
internal object PredicatesArrayProduct1 : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as Number).toDouble() * (p2 as Number).toDouble()
}
