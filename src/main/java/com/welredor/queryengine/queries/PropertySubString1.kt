/*
 * Matches when the event's asString form occurs inside the substring field, not the reverse; a
 * null field or conversion gives false.
 */
package com.welredor.queryengine.queries

internal class PropertySubString1(
    private val predicates: Predicates<Any?>,
    private val substring: String?
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = substring?.let { qString ->
        predicates.asString(event)?.let { pString ->
            qString.contains(pString)
        }
    } ?: false
}
