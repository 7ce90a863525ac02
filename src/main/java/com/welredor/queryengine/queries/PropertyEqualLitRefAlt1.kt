/*
 * Resolves the path in a property object and matches when asString of the result equals the
 * literal; a null event resolves to null before conversion.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertyEqualLitRefAlt1(
    private val predicates: Predicates<Any?>,
    private val literal: String,
    private val path: List<String>
) : Function1<PropertyObject<*>?, Boolean> {

    override fun invoke(event: PropertyObject<*>?): Boolean =
        predicates.asString(event?.resolve(path)) == literal
}
