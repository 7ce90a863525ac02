/*
 * Checks whether the incoming value equals one JSON primitive, converting the input through
 * predicates to the primitive's own kind before comparing.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

/**
 * Compare equality with a primitive
 */
private class IsEqual(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Any {
    /**
     * QLong is compared as a double, so QLong 3 matches an input converting to 3.0; QNull matches
     * only a null input.
     */
    override fun invoke(p1: Any?): Any =
        when (primitive) {
            is QJson.QJsonPrimitive.QString -> predicates.asString(p1) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> predicates.asDouble(p1) == primitive.value
            is QJson.QJsonPrimitive.QLong -> predicates.asDouble(p1) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> predicates.asBoolean(p1) == primitive.value
            is QJson.QJsonPrimitive.QNull -> p1 == null
        }
}
