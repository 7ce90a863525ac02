/*
 * Like PredicatesBinaryStringArrayContains1, but requires a PropertyObject input and reads path
 * with its resolve method instead of predicates.resolveProperty.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PredicatesBinaryStringArrayContains_1(
    val predicates: Predicates<Any?>,
    val path: List<String>,
    val values: Set<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        // A null input returns false; a non-null input that is not a PropertyObject makes the cast
        // throw.
        val propertyObject = o as PropertyObject<*>? ?: return false

        // A null from any step gives false.
        return propertyObject.resolve(path)
            ?.let { predicates.asString(it) }
            ?.let { predicates.shortHash(it) }
            ?.let { values.contains(it) }
            ?: false
    }
}
