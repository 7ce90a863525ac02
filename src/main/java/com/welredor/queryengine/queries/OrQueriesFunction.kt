package com.welredor.queryengine.queries

/**
 * Combines a collection of query predicates with an OR.
 */
internal class OrQueriesFunction(private val queries: Queries<*>) : (List<Boolean>) -> Boolean {
    /**
     * Delegates to evaluatePredicates with comparator true (OR); an empty list gives false.
     */
    override fun invoke(collection: List<Boolean>): Boolean =
        Queries.evaluatePredicates(collection.map { value -> { _: Unit -> value } }, true)
}
