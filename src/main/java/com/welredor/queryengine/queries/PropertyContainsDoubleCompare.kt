/*
 * Compares one element, read as a double, with a fixed QDouble primitive.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

private class PropertyContainsDoubleCompare(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Any {
    /**
     * Any primitive other than QDouble makes the cast throw.
     */
    override fun invoke(p1: Any?): Any =
        predicates.asDouble(p1) == (primitive as QJson.QJsonPrimitive.QDouble).value
}
