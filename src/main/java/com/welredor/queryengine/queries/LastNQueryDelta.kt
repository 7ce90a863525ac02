/*
 * Stores each event's inner state in a count-limited number group keyed by event time times
 * multiplier, and rebuilds an ordered list of extracted values. update runs query's delta and
 * moves the inner node's operations up to the outer node; extract sorts the coordinates and
 * extracts each entry through resultQuery's delta.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

class LastNQueryDelta(
    private val query: Query<Any?, Any?>,
    private val queries: Queries<*>,
    private val multiplier: Number,
    private val limit: Number,
    private val resultQuery: Query<Any?, Any?>
) : QueryDelta<List<Any?>, Any?> {
    override fun extract(value: CRDTState?, effect: QueryEffect): List<Any?> =
        (value?.countLimit() as CRDTGroup.CountLimit<Num>?)?.group
            ?.run {
                // Coordinates are times the multiplier (first-N passes -1), so they are sorted to
                // put the oldest first and the newest last in the summary list.
                val sortedCoords = if (multiplier.toInt() < 0) keys.sortedDescending() else keys.sorted()

                // Each entry gets the outer node's operations back, since update stripped them
                // with withOperations(null), before resultQuery extracts it.
                sortedCoords.map { coordinate ->
                    resultQuery.delta().extract(
                        get(coordinate)
                            ?.withOperations((value.algebra.value() as StateNode?)?.operations),
                        effect
                    )
                }
            } ?: emptyList()


    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        val value = query.delta().update(obj, effect)
        val pos =
            queries.requireDouble(obj.resolveAll(queries.timeFields)).toLong() * multiplier.toInt()
        // No group entry is made when the inner delta returns null.
        return value?.let {
            CRDTState(
                StateNode(
                    (value.algebra.value() as StateNode?)?.operations,
                    StatePayload.NumberGroup(
                        CRDTGroup.CountLimit<Num>(
                            limit.toInt(), null, group =
                            mapOf(
                                Num.NInt(pos) to value.withOperations(null)
                            )
                        )
                    )
                )
            )
        }
    }
}
