package com.welredor.queryengine.queries

/**
 * Short-circuits over predicates: with initial true it acts as OR, with false as AND.
 */
internal class PredicatesBoolLoop1(
    val predicates: List<Function1<Any?, Boolean>>,
    val initial: Boolean,
) : Function1<Any?, Boolean> {
    override fun invoke(o: Any?): Boolean {
        for (predicate in predicates) {
            if (predicate(o) == initial) {
                return initial
            }
        }
        // Reached only when no predicate returned initial; an empty list gives !initial, such as
        // true for AND.
        return !initial
    }
}
