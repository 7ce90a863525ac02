/*
 * Turns matching events into count states keyed by session, and reads such states back as a map
 * from session key to count. update builds an Add node over a count-limited string group holding
 * one session key mapped to a one-element tuple with 1. extract reverses that shape, reading the
 * first tuple value of each group entry.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

class DistinctSessionCountQueryDelta(
    private val queries: Queries<*>,
    private val groupKey: String,
    private val filter: PropertyObject<*>.() -> Boolean,
    private val limit: Number
) : QueryDelta<Map<String, Number>, Any> {
    /**
     * Returns an empty map when the state is null or has no group; each entry becomes the Num in
     * its tuple's first slot, or 0 when the node, tuple or number is absent.
     */
    override fun extract(
        value: CRDTState?,
        effect: QueryEffect
    ): Map<String, Number> =
        (value?.countLimit() as CRDTGroup.CountLimit<String>?)?.group
            ?.mapValues {
                with(it.value.algebra.value() as StateNode?) {
                    when (val payload = this?.payload as? StatePayload.Tuple) {
                        null -> null
                        else -> {
                            // Only index 0 is read, matching the single-element tuple that update
                            // writes.
                            with(payload.values[0]) {
                                (value() as Num?)?.number
                            }
                        }
                    }
                }
                    ?: 0
            }
            ?: emptyMap()


    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        // The session key comes from the session_id field; a null key means no state is produced.
        val key = queries.keyString(obj.resolveAll(listOf("session_id")))
        // The event must also resolve its name fields to exactly groupKey and pass filter,
        // otherwise update returns null.
        return key
            ?.takeIf { obj.resolveAll(queries.nameFields) == groupKey && obj.filter() }
            ?.let {
                // Example: with limit 5 and a matching event from session s1, the result is an Add
                // node over a CountLimit carrying 5 and the group {s1 -> (1)}.
                CRDTState(
                    StateNode(
                        listOf(PrimitiveOperation.Add()),
                        StatePayload.StringGroup(
                            CRDTGroup.CountLimit(
                                limit.toInt(), null, group =
                                mapOf(
                                    it to
                                        CRDTState(
                                            StatePayload.Tuple(
                                                listOf(
                                                    Num.NInt(1)
                                                ).map { num -> ExtendedAlgebra.Value(num) }
                                            )
                                        )
                                )
                            )
                        )
                    )
                )
            }
    }
}
