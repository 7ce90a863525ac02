/*
 * Builds and reads the CRDT state for a sum of two subqueries: both sides' updates are merged by
 * Queries.combineStates, and extraction splits the stored state back into a pair.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

class SumQueryDelta(
    private val queries: Queries<*>,
    private val first: Query<Any?, Any?>,
    private val second: Query<Any?, Any?>,
    private val firstPart: Query<Any?, Any?>,
    private val secondPart: Query<Any?, Any?>
) : QueryDelta<Pair<Any?, Any?>, Any?> {
    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        val firstUpdate = first.delta().update(obj, effect)
        // Both deltas run for every object, and either result may be null when passed on to
        // combineStates.
        val secondUpdate = second.delta().update(obj, effect)
        return Queries.combineStates(firstUpdate, secondUpdate)
    }

    /**
     * Entries "a" and "b" of the unbounded map feed firstPart and secondPart; with no state or no
     * map, each side takes its own monoid identity.
     */
    override fun extract(state: CRDTState?, effect: QueryEffect): Pair<Any?, Any?> {
        val map = state?.let { getUnboundedValues(it) }
        return if (map != null) {
            Pair(
                firstPart.delta().extract(map["a"], effect),
                secondPart.delta().extract(map["b"], effect)
            )
        } else {
            Pair(
                firstPart.monoid().identity(),
                secondPart.monoid().identity()
            )
        }
    }
}
