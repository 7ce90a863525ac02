/*
 * Resolves the list path on the input and applies predicate to its elements through
 * predicates.anyElementMatches; an unresolved path gives false.
 */
package com.welredor.queryengine.queries

internal class PredicatesArrayContains_1(
    val predicates: Predicates<Any?>,
    val list: List<String>,
    val predicate: Function1<Any?, Boolean>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        val value = predicates.resolveProperty(list, o) ?: return false

        return predicates.anyElementMatches(value, predicate)
    }
}
