/*
 * Counts the non-null elements under path that pass filter and maps that count through result.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PredicatesArrayLength1(
    val predicates: Predicates<Any?>,
    val path: List<String>,
    val filter: Function1<Any?, Boolean>,
    val result: Function1<Int, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val propertyObject = o as PropertyObject<*>

        return propertyObject.resolveAll(path)?.let { value ->
            with(predicates.propertyType) {
                // asInteger of the value gives the element count; each index from 0 until that
                // count is fetched with convertWithIndex, null elements are dropped, then filter
                // decides, and a count of zero or below visits nothing.
                asInteger(value)?.let { length ->
                    (0 until length).mapNotNullTo(mutableListOf()) { i ->
                        val el =
                            convertWithIndex(i, value)

                        el?.takeIf { filter(it) as Boolean }
                    }
                }
            }
        }?.let {
            // With a count of 3, a null at index 1 and index 2 failing filter, this is result(1);
            // an unresolved path, a null count or a null from result gives result(0).
            result(it.size)
        } ?: result(0)
    }
}
