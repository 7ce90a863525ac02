/*
 * Concatenates lists and keeps the last limit items, e.g. limit 2: [a,b]+[c] gives [b,c].
 */
package com.welredor.queryengine.queries

class LastNQueryMonoid(
    private val empty: List<Any?>,
    private val limit: Number
) : QueryMonoid<List<Any?>> {
    override fun combine(a: List<Any?>, b: List<Any?>): List<Any?> = (a + b).takeLast(limit.toInt())

    override fun identity(): List<Any?> = empty
}
