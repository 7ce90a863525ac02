package com.welredor.queryengine.queries

/**
 * Same as the intersection variant, but passes true to containsElementWhere.
 */
internal class PredicatesArrayUnion1(
    val predicates: Predicates,
    val list: List<Any?>,
    val selector: Function1<Any?, Any?>,
    val matcher: Function1<Any?, Any?>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        val value = predicates.resolveProperty(list, o) ?: return false

        return predicates.containsElementWhere(value, selector, matcher, true)
    }
}
