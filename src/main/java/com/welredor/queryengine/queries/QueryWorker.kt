package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger

public class QueryWorker<P>(
    internal val queries: Map<String, ExternalQuery<P>>,
    internal val checksums: Map<String, String>,
    private val queryIdsByEvent: Map<String, List<String>>,
    private val propertyType: PropertyType<*>,
    private val munger: Munger,
) {
    public data class Result(
        public val queries: Map<String, QueryState>,
        public val errors: List<String>,
    ) {
        public companion object
    }

    /**
     * Process a list of events
     *
     * @param queryStates The internal state of the queries
     * @param externalStates The CRDT state of the external queries
     * @param environmentMap The environment map
     * @param events List of events to process
     * @param strategy Strategy to use for selecting the queries to update
     */
    public fun processEvents(
        queryStates: Map<String, QueryState>,
        externalStates: Map<String, CRDTState>,
        environmentMap: DefaultQueryEffect,
        events: List<Event<P>>,
        strategy: QueryProcessStrategy,
    ): Result {
        // Each event sees the original states overlaid with every update from earlier events in
        // the list.
        val errors = mutableListOf<String>()
        val queryStatesBuilder: MutableMap<String, QueryState> = mutableMapOf()

        for (event in events) {
            val result = processEvent(
                queryStates = queryStates.mergeMaps(queryStatesBuilder),
                environmentMap = environmentMap,
                event = event,
                strategy = strategy,
                externalStates = externalStates
            )
            queryStatesBuilder.putAll(result.queries)
            errors.addAll(result.errors)
        }

        // Holds only queries touched by at least one event, not the full input state.
        return Result(queryStatesBuilder, errors)
    }

    /**
     * Process a single event
     *
     * @param queryStates The internal state of the queries
     * @param environmentMap The environment map
     * @param event The event to process
     * @param strategy Strategy to use for selecting the queries to update
     */
    public fun processEvent(
        queryStates: Map<String, QueryState>,
        externalStates: Map<String, CRDTState>,
        environmentMap: DefaultQueryEffect,
        event: Event<P>,
        strategy: QueryProcessStrategy,
    ): Result {
        val errors = mutableListOf<String>()
        val updatedQueryStates: MutableMap<String, QueryState> = mutableMapOf()
        val checks = checksums
        val index = queryIdsByEvent
        val ids = when (strategy) {
            QueryProcessStrategy.Event -> index[event.name].orEmpty()
            // Bootstrap never creates state for a query that has none yet.
            QueryProcessStrategy.Bootstrap -> index[event.name].orEmpty().filter { queryStates.containsKey(it) }
            // External-state ids without a checksum are skipped, so the missing-checksum throw
            // below cannot come from this path.
            QueryProcessStrategy.UpdateExternalState -> externalStates.keys.filter { checks.containsKey(it) }
            QueryProcessStrategy.UpdateEnvironment -> mutableListOf<String>().also {
                it.addAll(index["!UpdateLookalikeModels"].orEmpty())
                it.addAll(index["!UpdateSecondPartyData"].orEmpty())
                it.addAll(index["!UpdateThirdPartyData"].orEmpty())
            }
        }

        // Get the segment number from the segment event, if this is a segment event
        val segmentNumber = if (
            (event.name == "SegmentEntry" || event.name == "SegmentExit")
        ) {
            // The property is read as a double and truncated to Int; a missing property leaves
            // activations unchanged.
            event.resolve(listOf("segment_number"))?.let { propertyType.asDouble(it) }?.toInt()
        } else {
            null
        }

        // Update activations for this event
        if (segmentNumber != null) {
            // Runs before the queries are evaluated, so they already see this event's segment
            // entry or exit.
            updateActivations(segmentNumber, event, environmentMap)
        }

        // Process query states
        for (id in ids) {
            // A query with no saved state starts empty, but a missing checksum aborts the whole
            // event rather than being recorded as an error.
            val currentState = queryStates[id] ?: QueryState(
                checksums[id] ?: throw IllegalStateException("No checksum found for id: $id"),
                CRDTState.empty,
                QueryResult(false),
                emptyMap()
            )

            // On failure the current state is kept
            val newState = try {
                interpretQuery(this, event, environmentMap, externalStates, id, currentState)
            } catch (ex: Throwable) {
                errors += "Failed to interpret query $id, Got $ex"
                // Throwable also catches errors such as stack overflow, and the failing query
                // still appears in the updated states.
                currentState
            }

            updatedQueryStates[id] = newState
        }

        // Returns all incoming states plus updates, unlike processEvents, which returns only
        // updates.
        return Result(queryStates.mergeMaps(updatedQueryStates), errors)
    }

    public enum class QueryProcessStrategy {
        /**
         * Update only the queries that are affected by this event type
         */
        Event,

        /**
         * Load only the queries that we recognise from the local cache
         */
        Bootstrap,

        /**
         * Recompute the effected queries based upon the segment update
         */
        UpdateExternalState,

        /**
         * Update lookalike models and second / third party data
         */
        UpdateEnvironment,
    }

    /**
     * Event with no properties, lookups or name; every lookup yields null.
     */
    internal val emptyEvent = object : Event<P> {
        override fun resolve(properties: List<String>): Any? {
            return null
        }

        override fun resolveAll(properties: List<String>): Any? {
            return null
        }

        override val name: String
            get() = ""
    }

    internal val monoidSegmentMap = object : QueryMonoid<Map<String, Map<String, Boolean>>> {
        override fun identity(): Map<String, Map<String, Boolean>> {
            return emptyMap()
        }

        override fun combine(
            left: Map<String, Map<String, Boolean>>,
            right: Map<String, Map<String, Boolean>>
        ): Map<String, Map<String, Boolean>> {
            // Keys from both sides survive; left entries are merged with right ones under
            // shared keys, falling back to the right value if the merge yields null.
            val res = left.toMutableMap()
            for (s in right.entries) {
                var target = s.value
                val other = left[s.key]
                if (other != null) {
                    target = other.mergeMaps(target) ?: target
                }
                res[s.key] = target
            }
            return res
        }
    }

    private fun updateActivations(
        segmentNumber: Int,
        event: Event<P>,
        envMap: DefaultQueryEffect,
    ) {
        // Replaces the segment map rather than mutating it, and rebuilds the arrays so both stay
        // consistent. For example, SegmentExit for segment 12 sets "1p"["12"] to false, which
        // drops "12" from the "1p" array.
        mutableMapOf<String, Map<String, Boolean>>().apply {
            putAll(envMap.segmentMap)
            val existing = envMap.segmentMap["1p"]?.toMutableMap() ?: mutableMapOf()
            existing[segmentNumber.toString()] = event.name == "SegmentEntry"
            put("1p", existing)
            envMap.segmentMap = this
            envMap.segments = segmentMapToArray(envMap.segmentMap)
        }
    }

    public companion object {

        private fun <P> interpretQuery(
            worker: QueryWorker<P>,
            event: Event<P>,
            environmentMap: DefaultQueryEffect,
            segmentState: Map<String, CRDTState>,
            id: String,
            currentState: QueryState
        ): QueryState {
            val query = worker.queries[id]
                ?: throw IllegalStateException("No query found with id: $id")
            val mungerTyped = worker.munger

            // A null result from the query counts as no change and is merged as the empty state.
            val newResult = query.update(event, environmentMap) ?: CRDTState.empty

            val mergedState = mungerTyped.apply(currentState.state, newResult)
            // External state is merged only for evaluating the result; the stored state is mergedState, so
            // external data is never persisted into the query's own state.
            val res: CRDTState = when (val seg = segmentState[id]) {
                null -> mergedState
                else -> mungerTyped.apply(mergedState, seg)
            }

            return QueryState(
                currentState.checksum,
                mergedState,
                query.evaluate(res, environmentMap),
                currentState.activations
            )
        }

        /**
         * Convert a map with boolean values to a map pointing keys to lists of strings which evaluate to true.
         *
         * @return A map with string keys and list values.
         */
        internal fun segmentMapToArray(state: Map<String, Map<String, Boolean>>): Map<String, List<String>> {
            // Example: {"1p": {"3": true, "4": false}} becomes {"1p": ["3"]}.
            return mutableMapOf<String, List<String>>().also { m ->
                for ((key, value) in state) {
                    m[key] = value.filterValues { it }.keys.toList()
                }
            }
        }
    }
}

/**
 * On duplicate keys the value from other wins, since it is put second.
 */
fun <K, V> Map<K, V>.mergeMaps(other: Map<K, V>): Map<K, V> = buildMap {
    putAll(this@mergeMaps)
    putAll(other)
}
