/*
 * Matches when the reading that longAt takes at the path is at most the value as Long; a value of
 * 0 accepts a missing reading, -1 rejects it.
 */
package com.welredor.queryengine.queries

internal class TimeLessEqualAlt1(
    private val predicates: Predicates<Any?>,
    private val path: List<String>,
    private val value: Number
) : Function1<Any?, Boolean> {

    // A missing value is compared as 0
    override fun invoke(event: Any?): Boolean =
        predicates.longAt(path, event)?.toLong()?.let { it <= value.toLong() } ?: (value.toLong() >= 0)
}
