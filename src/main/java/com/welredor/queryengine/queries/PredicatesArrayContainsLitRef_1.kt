/*
 * Resolves the list path on the input, then reports through predicates.anyElementMatches whether
 * any element of the resolved value has a predicates.asString form equal to literal.
 */
package com.welredor.queryengine.queries

internal class PredicatesArrayContainsLitRef_1(
    val predicates: Predicates<Any?>,
    val literal: String,
    val list: List<String>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        // An unresolved path gives false, so no element test runs.
        val value = predicates.resolveProperty(list, o) ?: return false

        return predicates.anyElementMatches(
            value,
            PredicatesArrayContainsLitRef_11(predicates, literal),
        )
    }
}
