/*
 * True when the predicates.shortHash output of the string at path equals literal, so literal is
 * compared with the hashed form, not the raw text.
 */
package com.welredor.queryengine.queries

internal class PredicatesBinaryStringEquals1(
    val predicates: Predicates<Any?>,
    val literal: String,
    val path: List<String>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        val value = o ?: return false
        // A null input or a null from any step of the chain gives false.
        return predicates.resolveProperty(path, value)
            ?.let { predicates.asString(it) }
            ?.let { predicates.shortHash(it) }
            ?.let { it == literal }
            ?: false
    }
}
