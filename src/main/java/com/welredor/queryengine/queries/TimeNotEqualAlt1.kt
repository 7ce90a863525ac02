/*
 * Matches when the longAt reading at the path differs from the value as Long; unlike the ordering
 * variants, a missing reading always gives false.
 */
package com.welredor.queryengine.queries

internal class TimeNotEqualAlt1(
    private val predicates: Predicates<Any?>,
    private val path: List<String>,
    private val value: Number
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = true == predicates.longAt(path, event)?.toLong()?.let {
        it != value.toLong()
    }
}
