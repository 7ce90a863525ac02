/*
 * Joins lists keeping only the earliest limit items.
 */
package com.welredor.queryengine.queries

class FirstNQueryMonoid(
    private val empty: List<Any?>,
    private val limit: Number
) : QueryMonoid<List<Any?>> {
    override fun combine(a: List<Any?>, b: List<Any?>): List<Any?> {
        val limitInt = limit.toInt()
        return when {
            // Example: limit 3, a=[x], b=[y,z,w] gives [x,y,z]; if a already has 3 or more items,
            // a is returned unchanged.
            limitInt > a.size -> a.plus(b.take(limitInt - a.size))
            else -> a
        }
    }

    override fun identity(): List<Any?> = empty
}
