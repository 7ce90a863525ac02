/*
 * Compares the number at path with operand through comparator, passing the property value first
 * and operand second.
 */
package com.welredor.queryengine.queries

internal class PredicatesEvaluatePropertyNumberPredicate1(
    val predicates: Predicates<Any?>,
    val operand: Number,
    val path: List<String>,
    val comparator: Function2<Double, Double, Boolean>,
) : Function1<Any?, Boolean> {
    /**
     * A failed resolution or conversion yields null, which == true turns into false; a
     * greater-than comparator with value 7 and operand 5 gives true.
     */
    override fun invoke(o: Any?): Boolean =
        predicates.resolveProperty(path, o)
            ?.let { predicates.asDouble(it) }
            ?.let { comparator(it, operand.toDouble()) } == true
}
