/*
 * Averages the numbers at valuePath over the selector-filtered elements under path and passes the
 * mean to result.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PredicatesArrayMean1(
    val path: List<String>,
    val predicates: Predicates<Any?>,
    val selector: Function1<Any?, Boolean>,
    val result: Function1<Double, Any?>,
    val valuePath: List<String>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val alternatives =
            (o as PropertyObject<*>).resolveAll(path)?.let { predicates.filterElements(it, selector) }

        // An unresolved path or no matching elements gives result(0.0), so the division below
        // never divides by zero elements.
        return if (alternatives.isNullOrEmpty()) {
            result(0.0)
        } else {
            // Values that asDouble cannot convert add 0.0 but still count toward the size: 4,
            // missing, 8 average to 12 / 3 = 4.0.
            alternatives
                .sumOf { predicates.asDouble(it.resolveAll(valuePath)) ?: 0.0 }
                .div(alternatives.size)
                .let { result(it) }
        }
    }
}
