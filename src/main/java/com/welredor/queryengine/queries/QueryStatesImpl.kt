/*
 * Backs QueryStates with a fixed map, encodes it as a JSON object from id to QueryState, and
 * recomputes segments and tpdActivations from that map on every access.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class QueryStatesImpl(override val states: Map<String, QueryState>) : QueryStates() {
    override fun toJson(): String {
        return Json.encodeToString(MapSerializer(String.serializer(), QueryState.serializer()), states)
    }

    /**
     * Keeps ids whose result is true; for example, {a: true, b: false} yields {a}.
     */
    override val segments: Set<String> get() {
        return states.entries.asSequence().filter { (_, value) ->
            value.result.result
        }.map { (key, _) -> key }
            .toSet()
    }

    /**
     * Queries with empty activations are left out, and the LinkedHashMap keeps the order in which
     * states iterates.
     */
    override val tpdActivations: LinkedHashMap<String, Map<String, Set<String>>>
        get() {
            return states.entries.asSequence()
                .filter { it.value.activations.isNotEmpty() }
                .associate { it.key to it.value.activations }
                .let { LinkedHashMap(it) }
        }
}
