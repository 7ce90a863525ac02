/*
 * Per-element test: true when predicates.asString of the element equals value; a null string never
 * equals the non-null value.
 */
package com.welredor.queryengine.queries

internal class PredicatesArrayContainsLitRef11(
    val predicates: Predicates<Any?>,
    val value: String,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean = predicates.asString(o) == value
}
