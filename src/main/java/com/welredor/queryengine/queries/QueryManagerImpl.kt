package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.QueryWorker.QueryProcessStrategy
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.welredor.queryengine.state.Munger
import com.welredor.queryengine.state.Serialize
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

class QueryManagerImpl<P>(
    queries: Map<String, ExternalQuery<P>>,
    queryIdsByEvent: Map<String, List<String>>,
    propertyType: PropertyType<*>,
    private val activationKeys: Map<String, String>,
) : QueryManager<P> {

    private val munger = Munger.getInstance()

    private val worker =
        QueryWorker(
            queries = queries,
            checksums = activationKeys,
            queryIdsByEvent = queryIdsByEvent,
            propertyType = propertyType,
            munger = munger,
        )

    override fun encodeStateDiff(
        prevState: QueryStates,
        newState: QueryStates,
    ): String {
        // Only identifiers in prevState are visited, so a query present only in newState is never
        // encoded.
        val map =
            prevState.states.mapNotNull { (identifier, originalContainer) ->
                val identifiable = activationKeys[identifier]
                // ignore those not managed by this query manager
                if (identifiable == null) {
                    null
                } else {
                    // a diff is only computed against a subsequent state with the same checksum,
                    // otherwise the original state is kept
                    val subsequent = newState.states[identifier]
                    val diff =
                        if (subsequent != null && subsequent.checksum == identifiable) {
                            // Only a matching checksum means the two states come from the same
                            // query definition, so only then is a diff between them meaningful.
                            munger.diff(originalContainer.state, subsequent.state)
                        } else {
                            originalContainer.state
                        }

                    // ignore if they are empty.
                    // this saves us encoding them
                    if (diff == CRDTState.empty) {
                        // Both sides are compared with ==, so this relies on CRDTState equality; a
                        // state with a checksum mismatch that is itself empty is dropped too.
                        null
                    } else {
                        // The state is nested under its checksum so a reader can discard entries
                        // whose checksum no longer matches its own query.
                        identifier to mapOf(identifiable to diff)
                    }
                }
            }.toMap()

        return Json.encodeToString(
            serializer = MapSerializer(String.Companion.serializer(), MapSerializer(String.Companion.serializer(), CRDTStateSerializer).nullable),
            value = map,
        )
    }

    override fun queryKeys(): Set<String> = activationKeys.keys

    override fun applyExternalState(
        userState: UserState,
        serializedState: String,
    ): Pair<QueryManager.Result, String> {
        val externalDiff: Map<String, CRDTState> =
            if (serializedState == "null") {
                // a serialized "null" means there is no external state
                emptyMap()
            } else {
                Json.decodeFromString(
                    MapSerializer(String.Companion.serializer(), MapSerializer(String.Companion.serializer(), CRDTStateSerializer).nullable),
                    serializedState,
                )
            }.mapNotNull { (identifier, nested) ->
                val identifiable = activationKeys[identifier]

                if (identifiable == null) {
                    null
                } else {
                    // Entries whose nested map is null, or that lack the current checksum, are
                    // dropped, so state from an older query definition is never joined.
                    nested?.get(identifiable)?.let { identifier to it }
                }
            }.toMap()

        // Update externalStateMap and evaluate effects
        val previousExternalState = userState.externalStateMap

        // Join external state diffs with the existing state, folding in any errors
        val errors = mutableListOf<String>()
        val newExternalState =
            previousExternalState.mergeMaps(externalDiff).mapValues { (key, diff) ->
                previousExternalState[key]?.let {
                    try {
                        munger.merge(diff, it)
                    } catch (e: Throwable) {
                        errors += "Failed to join external state. Had $it, received $diff. $e"
                        // On a failed join the previously held state is kept and the error is
                        // reported rather than thrown, so one bad entry does not lose the rest.
                        it
                    }
                } ?: diff
            }

        val result = QueryManager.Result(userState.copy(externalStateMap = newExternalState), errors)

        // The returned JSON holds the full merged external state, not just the received diff.
        val serialised =
            newExternalState
                .mapValues { (_, state) -> Serialize.simplify(Serialize.translateState(state)) }

        return result to Json.encodeToString(
            serializer = MapSerializer(String.Companion.serializer(), JsonElement.serializer()),
            value = serialised,
        )
    }

    override fun processEvents(
        state: UserState,
        events: ArrayList<Event<P>>,
    ): QueryManager.Result =
        executeSafely(state) {
            worker.processEvents(
                queryStates = state.internalQueryStates,
                externalStates = state.externalStateMap,
                environmentMap = state.effects,
                events = events,
                strategy = QueryProcessStrategy.Event,
            )
        }

    override fun initQuery(
        userState: UserState,
        environmentJson: String,
        events: List<Event<P>>,
    ): QueryManager.Result {
        // Filter out any queries from the user state which are no longer in the active set.
        val trimmed = userState.copy(internalQueryStates = userState.internalQueryStates.filterKeys { activationKeys.contains(it) })

        return executeSafely(trimmed) {
            val initialQueryStates = trimmed.internalQueryStates
            val externalStateMap = trimmed.externalStateMap
            val effects = trimmed.effects
            val environment = (Json.parseToJsonElement(environmentJson).toPlain() as? Map<*, *>).orEmpty().let {
                PartialEnvironment(
                    sessionId = it["sessionId"] as String?,
                    viewId = it["viewId"] as String?,
                    segments = it["segments"] as Map<*, *>?,
                    lookalikeModels = it["lookalikeModels"] as Map<*, *>?,
                )
            }

            // These effects are mutated in place before evaluation, so bootstrapped queries see
            // this environment's session, view, segments and lookalike models.
            effects.sessionId = environment.sessionId
            effects.view = environment.viewId
            val segmentMap = (environment.segments ?: mapOf<String, Map<String, Boolean>>()) as Map<String, Map<String, Boolean>>
            effects.segmentMap = segmentMap
            effects.segments = QueryWorker.Companion.segmentMapToArray(segmentMap)
            effects.lookalikeModels = (environment.lookalikeModels ?: mapOf<String, Map<String, Map<String, Double>>>()) as Map<String, Map<String, Map<String, Double>>>
            // Bootstrapping installs a no-op callback so no TPD activations are recorded during
            // initQuery.
            effects.setSegmentActivation = { _, _, _ -> }

            // Evaluate any new or updated queries against the provided environment
            val addedOrChangedQueries =
                worker.checksums.mapNotNull { (id, checksum) ->
                    val existingState = initialQueryStates[id]
                    // A query with no stored state also counts as needing bootstrapping, since a
                    // null checksum never equals a real one.
                    val queryNeedsBootstrapping = existingState?.checksum != checksum

                    val query =
                        if (queryNeedsBootstrapping) {
                            // Only ExternalQuery instances are bootstrapped here; a non-null query
                            // of another type would fail this cast and be caught by executeSafely.
                            worker.queries[id] as ExternalQuery<P>?
                        } else {
                            null
                        }

                    query?.let {
                        val zero = CRDTState.empty
                        val result = it.evaluate(zero, effects)

                        // The new query starts from the empty CRDT state with its result computed
                        // against the current effects and no events.
                        id to QueryState(checksum, zero, result, mapOf())
                    }
                }.toMap()

            // no events to process, just add the new queries
            if (events.isEmpty()) {
                // With no events, unchanged states stay and new or changed queries replace their
                // old entries.
                QueryWorker.Result(initialQueryStates.mergeMaps(addedOrChangedQueries), listOf())
            } else if (addedOrChangedQueries.isEmpty()) {
                // Short circuit if we have no new queries.
                QueryWorker.Result(initialQueryStates, listOf())
            } else {
                // Process the events against the new queries alone and merge the results back into the set of tracked queries.
                val result =
                    worker.processEvents(
                        queryStates = addedOrChangedQueries,
                        externalStates = externalStateMap,
                        environmentMap = effects,
                        events = events,
                        strategy = QueryProcessStrategy.Bootstrap,
                    )

                QueryWorker.Result(initialQueryStates.mergeMaps(result.queries), result.errors)
            }
        }
    }

    override fun updateEnvironment(
        state: UserState,
        partialEnvironment: PartialEnvironment,
    ): QueryManager.Result =
        executeSafely(state) {
            val newSegments = partialEnvironment.segments

            // An empty environment only re-evaluates the queries against the external state.
            val noNewActivations = partialEnvironment == PartialEnvironment()
            if (noNewActivations) {
                return@executeSafely worker.processEvent(
                    queryStates = state.internalQueryStates,
                    externalStates = state.externalStateMap,
                    environmentMap = state.effects,
                    event = worker.emptyEvent,
                    strategy = QueryProcessStrategy.UpdateExternalState,
                )
            }

            val internalQueryState = state.internalQueryStates
            val externalState = state.externalStateMap
            val effects = state.effects

            // Records TPD activations on the user state
            val callback: (String, String, String) -> Unit = state::setSegmentActivation

            // If we have a new segment map, merge it in with the existing one. If we don't, re-use the old one.
            val segmentMap =
                newSegments?.let {
                    // The new segments are combined with the existing map through the monoid
                    // rather than replacing it.
                    worker.monoidSegmentMap.combine(effects.segmentMap, it as Map<String, Map<String, Boolean>>)
                } ?: effects.segmentMap

            // Grab the new session ID, if available. If it isn't, keep the one we already had.
            effects.sessionId = partialEnvironment.sessionId ?: effects.sessionId
            // The same for the view ID.
            effects.view = partialEnvironment.viewId ?: effects.view

            // Same idea as above, only this time for lookalike model activations.
            effects.lookalikeModels = partialEnvironment.lookalikeModels as Map<String, Map<String, Map<String, Double>>>? ?: effects.lookalikeModels

            // Set the ordered list of segments we have
            effects.segmentMap = segmentMap
            // The ordered segment array is rebuilt only when new segments arrived; otherwise the
            // previous array is kept.
            effects.segments = newSegments?.let { QueryWorker.Companion.segmentMapToArray(segmentMap) } ?: effects.segments

            // Set callback such that TPD activations are recorded
            effects.setSegmentActivation = callback

            // Perform a no-op but call all the necessary hooks such that activations are recorded
            worker.processEvent(internalQueryState, externalState, effects, worker.emptyEvent, QueryProcessStrategy.UpdateEnvironment)
        }

    /**
     * The JSON as plain values: objects as maps, arrays as lists, numbers as Double.
     */
    private fun JsonElement.toPlain(): Any? = when (this) {
        is JsonObject -> mapValues { it.value.toPlain() }
        is JsonArray -> map { it.toPlain() }
        JsonNull -> null
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: doubleOrNull
    }

    private fun executeSafely(
        state: UserState,
        function: () -> QueryWorker.Result,
    ): QueryManager.Result {
        val result =
            try {
                function()
            } catch (e: Throwable) {
                // On any throw the operation yields no query updates, so the caller keeps the
                // prior internal states plus one error message.
                QueryWorker.Result(mapOf(), listOf("Error executing operation: $e"))
            }

        // Results are merged over the input states, so queries not returned by the function keep
        // their previous state.
        return QueryManager.Result(
            state.copy(internalQueryStates = state.internalQueryStates.mergeMaps(result.queries)),
            result.errors,
        )
    }
}
