/*
 * Abstract view over query states keyed by id, with derived segment and activation views and JSON
 * export; create wraps the given map in the internal implementation.
 */
package com.welredor.queryengine.queries

/**
 * A container for query states.
 */
public abstract class QueryStates {
    public abstract val states: Map<String, QueryState>

    public abstract val segments: Set<String>

    public abstract val tpdActivations: LinkedHashMap<String, Map<String, Set<String>>>

    public abstract fun toJson(): String

    /**
     * Only the runtime class and states decide equality and the hash, so the derived views never
     * affect comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QueryStates

        if (states != other.states) return false

        return true
    }

    override fun hashCode(): Int {
        return states.hashCode()
    }

    public companion object {
        public fun create(map: Map<String, QueryState>): QueryStates {
            return QueryStatesImpl(map)
        }
    }
}
