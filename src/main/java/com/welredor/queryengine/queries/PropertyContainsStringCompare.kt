/*
 * Compares one element, read as a string, with a fixed QString primitive.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

private class PropertyContainsStringCompare(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Any {
    /**
     * Any primitive other than QString makes the cast throw.
     */
    override fun invoke(p1: Any?): Any =
        predicates.asString(p1) == (primitive as QJson.QJsonPrimitive.QString).value
}
