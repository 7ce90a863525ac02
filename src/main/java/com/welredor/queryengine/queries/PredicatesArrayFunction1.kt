/*
 * Reduces the numbers found at valuePath across the selector-filtered elements under path,
 * starting from initial, and passes the reduced Double through resultMapper.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PredicatesArrayFunction1(
    val path: List<String>,
    val predicates: Predicates<Any?>,
    val selector: Function1<Any?, Boolean>,
    val initial: Double,
    val resultMapper: Function1<Double, Any?>,
    val reducer: Function2<Double, Double, Double>,
    val valuePath: List<String>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // The input must be a PropertyObject; null or any other type makes this cast throw.
        val propertyObject = o as PropertyObject<*>

        // A value that is missing or that asDouble cannot convert counts as initial: with initial
        // 0.0 and an adding reducer, values 2, missing, 3 give 0+2+0+3 = 5.0. An unresolved path,
        // a null filter result or a null from resultMapper falls back to resultMapper(initial).
        return propertyObject.resolveAll(path)
            ?.let { predicates.filterElements(it, selector) }
            ?.fold(initial) { acc, value ->
                reducer(acc, value.resolveAll(valuePath)?.let { predicates.asDouble(it) } ?: initial)
            }
            ?.let { resultMapper(it) } ?: resultMapper(initial)
    }
}
