/*
 * Checks whether the incoming value differs from one JSON primitive, converting the input through
 * predicates to the primitive's kind first; each branch negates the matching equality test.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

/**
 * Compare inequality to a primitive
 */
private class IsNotEqual(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Any {
    /**
     * An input whose double form is null counts as unequal to any QDouble or QLong.
     */
    override fun invoke(p1: Any?): Any =
        when (primitive) {
            is QJson.QJsonPrimitive.QString -> predicates.asString(p1) != primitive.value
            is QJson.QJsonPrimitive.QDouble -> predicates.asDouble(p1) != primitive.value
            is QJson.QJsonPrimitive.QLong -> predicates.asDouble(p1) != primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> predicates.asBoolean(p1) != primitive.value
            is QJson.QJsonPrimitive.QNull -> p1 != null
        }
}
