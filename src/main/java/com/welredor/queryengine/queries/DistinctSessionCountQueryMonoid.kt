/*
 * Merges per-session count maps with mergeMaps; identity is the supplied empty map.
 */
package com.welredor.queryengine.queries

class DistinctSessionCountQueryMonoid(
    private val empty: Map<String, Number>
) : QueryMonoid<Map<String, Number>> {
    override fun combine(a: Map<String, Number>, b: Map<String, Number>): Map<String, Number> =
        a.mergeMaps(b)

    override fun identity(): Map<String, Number> = empty
}
