/*
 * Matches when asString of the event equals the literal; a null conversion never matches.
 */
package com.welredor.queryengine.queries

internal class PropertyEqualLitRef1(
    private val predicates: Predicates<Any?>,
    private val literal: String,
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = true == predicates.asString(event)?.equals(literal)
}
