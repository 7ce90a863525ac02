package com.welredor.queryengine.queries

/**
 * Combines a collection of query predicates with an OR.
 */
internal class OrQueriesFunction(private val queries: Queries) : (List<Boolean>) -> Boolean {
    /**
     * Delegates to evaluatePredicates with or = true; the result for an empty list is whatever
     * that helper defines.
     */
    override fun invoke(collection: List<Boolean>): Boolean = with(queries) {
        collection.evaluatePredicates(or = true)
    }
}
