/*
 * Matches when timeOf the event, as Long, is at most the value truncated to Long; a null time
 * gives false.
 */
package com.welredor.queryengine.queries

internal class TimeLessEqual1(
    private val predicates: Predicates<Any?>,
    private val value: Number
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = true == predicates.timeOf(event)?.toLong()?.let { it <= value.toLong() }
}
