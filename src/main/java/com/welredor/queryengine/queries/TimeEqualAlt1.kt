/*
 * Reads a long at the path through predicates.longAt and matches when it equals the value as Long;
 * a missing reading gives false.
 */
package com.welredor.queryengine.queries

internal class TimeEqualAlt1(
    private val predicates: Predicates<Any?>,
    private val path: List<String>,
    private val value: Number
) : Function1<Any?, Boolean> {

    override fun invoke(event: Any?): Boolean = true == predicates.longAt(path, event)?.toLong()?.let {
        it == value.toLong()
    }
}
