/*
 * Records and reads per-session state for a session view. Update keeps only objects whose key at
 * path equals the effect's key, runs the inner delta and files its result under a time bucket and
 * that key. Extract gathers each bucket's entry for the current key and folds them with the inner
 * monoid.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload
import com.welredor.queryengine.state.Num

/**
 * Needed for the as? cast to CRDTGroup.UniqueLimit<Num>, whose type argument is not checked at run
 * time.
 */
@Suppress("UNCHECKED_CAST")
class SessionViewInvokeQueryDelta(
    private val queries: Queries<*>,
    private val path: List<String>,
    private val objectKeyGetter: (QueryEffect) -> String?,
    /**
     * The same query as [innerQuery]; used when building updates.
     */
    private val inner: Query<Any?, Any?>,
    private val window: Int,
    private val innerQuery: Query<Any?, Any?>,
    private val stateKeyGetter: (QueryEffect) -> String?
) : QueryDelta<Queries.SessionViewQueryState<Any?>, Any?> {

    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        val key = queries.keyString(obj.resolveAll(path))
        val expectedKey = objectKeyGetter(effect)

        // A non-matching object or a null inner update both leave no update.
        return when (key == expectedKey) {
            true ->
                inner.delta().update(obj, effect)?.let { state ->
                    val timestamp = queries.requireDouble(obj.resolveAll(queries.timeFields)).toLong()
                    // With window 60, a time of 125 lands in bucket 2.0 and 119 in bucket 1.0.
                    val timeGroup = Math.floor(timestamp.toDouble() / window)

                    // Groups the update by time bucket, then by key
                    CRDTState(
                        StateNode(
                            state.algebra.value()?.operations,
                            StatePayload.NumberGroup(
                                CRDTGroup.UniqueLimit<Num>(
                                    1,
                                    null,
                                    group = mapOf(
                                        Num.NFloat(timeGroup) to
                                            CRDTState(mapOf(expectedKey.toString() to state.withOperations(null)))
                                    )
                                )
                            )
                        )
                    )
                }
            false -> null
        }
    }

    /**
     * Only a UniqueLimit group is read; no state, or any other shape, yields a null uuid with the
     * inner identity as payload.
     */
    override fun extract(state: CRDTState?, effect: QueryEffect): Queries.SessionViewQueryState<Any?> =
        state
            ?.let { crdt ->
                crdt.group()
                    ?.let { it as? CRDTGroup.UniqueLimit<Num> }
                    ?.let {
                        // A null key is looked up as the string "null", the same text update uses
                        // when it stores a null expected key.
                        val key = stateKeyGetter(effect)
                        // Buckets without a map or without an entry for this key are skipped; with
                        // no hits the payload is the inner identity.
                        Queries.SessionViewQueryState(
                            key,
                            it.group.values
                                .mapNotNull { state -> getUnboundedValues(state) }
                                .mapNotNull { it[key.toString()] }
                                .map { newState -> innerQuery.delta().extract(newState.withOperations(newState.algebra.value()?.operations), effect) }
                                .fold(innerQuery.monoid().identity()) { acc, i -> innerQuery.monoid().combine(acc, i) }
                        )
                    }
            }
            ?: Queries.SessionViewQueryState(uuid = null, innerQuery.monoid().identity())
}
