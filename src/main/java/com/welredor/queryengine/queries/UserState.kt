package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState

/**
 * User state, combines the interior state of queries with externally managed data.
 *
 * @param internalQueryStates internal query states.
 * @param externalStateMap external data.
 * @param effects queries may trigger effects to be run. This holds the state for that.
 * @param tpdActivations a map of query ID to the activations of that query.
 */
data class UserState(
    val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<String, CRDTState>,
    val effects: DefaultQueryEffect,
    // Query ID to the activations of that query
    val tpdActivations: Map<String, MutableMap<String, MutableSet<String>>>,
) {

    /**
     * Converts [UserState] to the more CRDT specific [QueryStates] state type.
     */
    fun toQueryStates(): QueryStates {
        // Every query keeps its state; a query with no activations gets an empty map rather than
        // keeping its old one.
        val outputMap = internalQueryStates.mapValues { (queryId, queryState) ->
            val activationsPerQuery = tpdActivations
                .get(queryId)?.mapValues { it.value }
                ?: emptyMap()

            queryState.copy(
                activations = activationsPerQuery,
            )
        }
        // Only the internal query states are carried over; external data and effects are not part
        // of the result.
        return QueryStatesImpl(outputMap)
    }

    /**
     * Records that [queryId] activated [segment] of [provider].
     */
    fun setSegmentActivation(provider: String, segment: String, queryId: String) {
        (tpdActivations as MutableMap).getOrPut(queryId) { mutableMapOf() }.getOrPut(provider) { mutableSetOf() }.add(segment)
    }

    companion object {
        /**
         * Creates [UserState] from [QueryStates].
         */
        fun fromQueryStates(
            states: QueryStates,
            externalStateMap: Map<String, CRDTState>,
            effects: DefaultQueryEffect,
        ): UserState =
            UserState(
                internalQueryStates = states.states,
                externalStateMap = externalStateMap,
                effects = effects,
                tpdActivations = states.states.mapValues { it.value.activations.mapValues { it.value.toMutableSet() }.toMutableMap() }.toMutableMap(),
            )
    }
}
