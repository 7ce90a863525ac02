/*
 * True unless asString of the event equals the literal; a null conversion counts as unequal.
 */
package com.welredor.queryengine.queries

internal class PropertyNotEqualLitRef1(
    private val predicates: Predicates<Any?>,
    private val literal: String
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = !(predicates.asString(event)?.equals(literal) ?: false)
}
