/*
 * Compares one element, read as a double, with a fixed QLong primitive.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

private class PropertyContainsLongCompare(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Any {
    /**
     * The long is widened to double, so 2 matches an element reading as 2.0.
     */
    override fun invoke(p1: Any?): Any = predicates.asDouble(p1) == (primitive as QJson.QJsonPrimitive.QLong).value.toDouble()
}
