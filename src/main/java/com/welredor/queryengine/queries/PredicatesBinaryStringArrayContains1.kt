/*
 * True when the string at path, passed through predicates.shortHash, is a member of values.
 */
package com.welredor.queryengine.queries

internal class PredicatesBinaryStringArrayContains1(
    val predicates: Predicates<Any?>,
    val path: List<String>,
    val values: Set<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        val value = o ?: return false
        // A null input or a null from any step of this chain gives false.
        return predicates.resolveProperty(path, value)
            ?.let { predicates.asString(it) }
            ?.let { predicates.shortHash(it) }
            ?.let { values.contains(it) }
            ?: false
    }
}
