/*
 * Resolves the path in a property object, or uses null when the event is null, and matches unless
 * asString of that value equals the literal.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertyNotEqualLitRefAlt1(
    private val predicates: Predicates<Any?>,
    private val literal: String,
    private val path: List<String>
) : Function1<PropertyObject<*>?, Boolean> {

    override fun invoke(event: PropertyObject<*>?): Boolean {
        val value = event?.resolve(path)

        return predicates.asString(value) != literal
    }
}
