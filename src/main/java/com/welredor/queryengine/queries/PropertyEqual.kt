/*
 * Resolves the property at the path in list from the incoming struct, then compares it with one
 * JSON primitive by converting it to that primitive's kind.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

/**
 * Resolve a property of an arbitrary struct and compare equality with a primitive
 */
private class PropertyEqual(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
    private val list: List<String>,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val property = predicates.resolveProperty(list, p1)
        // QNull matches only when the path resolves to null; QLong 4 matches a property whose
        // double form is 4.0.
        return when (primitive) {
            is QJson.QJsonPrimitive.QString -> predicates.asString(property) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> predicates.asDouble(property) == primitive.value
            is QJson.QJsonPrimitive.QLong -> predicates.asDouble(property) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> predicates.asBoolean(property) == primitive.value
            is QJson.QJsonPrimitive.QNull -> property == null
            else -> throw IllegalArgumentException(
                "invalid property type when comparing properties [$primitive]"
            )
        }
    }
}
