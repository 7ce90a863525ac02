/*
 * Matches when timeOf the event lies in the inclusive range of both bounds truncated to Long, so
 * 1.9 and 5.2 become 1..5; a null time gives false.
 */
package com.welredor.queryengine.queries

internal class TimeBetween1(
    private val predicates: Predicates<Any?>,
    private val lowerBound: Number,
    private val upperBound: Number,
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean =
        predicates
            .timeOf(event)
            ?.let { it in lowerBound.toLong()..upperBound.toLong() } ?: false
}
