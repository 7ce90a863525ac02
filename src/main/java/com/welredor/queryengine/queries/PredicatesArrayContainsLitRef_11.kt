package com.welredor.queryengine.queries

/**
 * Per-element test: true when predicates.asString of the element equals literal; a null string
 * never equals the non-null literal.
 */
internal class PredicatesArrayContainsLitRef_11(
    val predicates: Predicates<Any?>,
    val literal: String,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean = predicates.asString(o) == literal
}
