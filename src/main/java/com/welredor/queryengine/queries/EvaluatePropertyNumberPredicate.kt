/*
 * Tests a numeric property of an incoming struct: the value at the path in list and the fixed
 * number both become doubles and go to function as a and b.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Evaluates if a property inside a struct matches an arbitrary (numeric) predicate
 */
private class EvaluatePropertyNumberPredicate(
    private val predicates: Predicates<Any?>,
    private val number: Number,
    private val list: List<String>,
    private val function: (a: Number, b: Number) -> Boolean
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val predicateEvaluation = (p1 as PropertyObject<*>?)?.resolve(list)?.let { value ->
            predicates.asDouble(value)?.let { a ->
                val b = number.toDouble()
                function(a.toDouble(), b)
            }
        }
        // A null input, an unresolved path or a value with no double form all give false.
        return predicateEvaluation ?: false
    }
}
