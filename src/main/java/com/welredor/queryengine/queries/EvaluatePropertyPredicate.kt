package com.welredor.queryengine.queries

/**
 * Evaluates if a property inside a struct matches an arbitrary predicate
 */
private class EvaluatePropertyPredicate(
    private val predicates: Predicates<Any?>,
    private val list: List<String>,
    private val function: (Any) -> Boolean,
) : (Any?) -> Boolean {
    /**
     * Resolves the path through predicates, so the function only runs on a non-null primitive.
     */
    override fun invoke(p1: Any?): Boolean {
        val primitive = predicates.resolveProperty(list, p1)
        // A null primitive is treated as a failed match and gives false.
        return primitive?.let(function) ?: false
    }
}
