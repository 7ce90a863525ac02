/*
 * Reports whether the given array value has an element whose predicates.asString form equals
 * literal, testing each element with PredicatesArrayContainsLitRef11.
 */
package com.welredor.queryengine.queries

internal class PredicatesArrayContainsLitRef1(
    val predicates: Predicates<Any?>,
    val literal: String,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        // A null input is false before any element is visited.
        val value = o ?: return false

        return predicates.anyElementMatches(
            value,
            PredicatesArrayContainsLitRef11(predicates, literal),
        )
    }
}
