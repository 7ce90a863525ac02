package com.welredor.queryengine.queries

/**
 * Resolves the list path and hands the value, matcher and selector to predicates.checkElements
 * with the flag true; PredicatesArrayIntersection1 makes the same call with false.
 */
internal class PredicatesArrayUnion1(
    val predicates: Predicates<Any?>,
    val list: List<String>,
    val selector: Function1<Any?, Boolean>,
    val matcher: Function1<Any?, Boolean>,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        // An unresolved path gives false without calling checkElements.
        val value = predicates.resolveProperty(list, o) ?: return false

        return predicates.checkElements(value, matcher, selector, true)
    }
}
