/*
 * True when the predicates.shortHash output of the string at path differs from literal, so literal
 * is compared with the hashed form, not the raw text.
 */
package com.welredor.queryengine.queries

internal class PredicatesBinaryStringNotEquals1(
    val predicates: Predicates<Any?>,
    val literal: String,
    val path: List<String>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        val value = o ?: return false
        // A missing property gives false, not true, so this is not the exact negation of
        // PredicatesBinaryStringEquals1.
        return predicates.resolveProperty(path, value)
            ?.let { predicates.asString(it) }
            ?.let { predicates.shortHash(it) }
            ?.let { it != literal }
            ?: false
    }
}
