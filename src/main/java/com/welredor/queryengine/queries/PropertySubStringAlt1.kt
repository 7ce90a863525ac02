package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Resolves the path, then matches when its asString form occurs inside the substring field: a
 * field "abcdef" matches a value "cd", not the reverse; nulls give false.
 */
internal class PropertySubStringAlt1(
    private val predicates: Predicates<Any?>,
    private val substring: String?,
    private val path: List<String>,
) : Function1<PropertyObject<*>?, Boolean> {

    override fun invoke(event: PropertyObject<*>?): Boolean = substring?.let { qString ->
        predicates.asString(event?.resolve(path))?.let { pString ->
            qString.contains(pString)
        }
    } ?: false
}
