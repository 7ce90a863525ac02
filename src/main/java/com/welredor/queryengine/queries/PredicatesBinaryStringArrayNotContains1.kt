/*
 * True when the string at path, passed through predicates.shortHash, is absent from values.
 */
package com.welredor.queryengine.queries

internal class PredicatesBinaryStringArrayNotContains1(
    val predicates: Predicates<Any?>,
    val path: List<String>,
    val values: Set<Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        val value = o ?: return false
        // A missing property or a null from any step gives false, so this check is not the
        // negation of PredicatesBinaryStringArrayContains1.
        return predicates.resolveProperty(path, value)
            ?.let { predicates.asString(it) }
            ?.let { predicates.shortHash(it) }
            ?.let { values.contains(it).not() }
            ?: false
    }
}
