/*
 * Matches when timeOf the event, as Long, differs from the value truncated to Long; a null time
 * gives false, not true.
 */
package com.welredor.queryengine.queries

internal class TimeNotEqual1(
    private val predicates: Predicates<Any?>,
    private val value: Number
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = true == predicates.timeOf(event)?.toLong()?.let { it != value.toLong() }
}
