/*
 * Tests whether the value found at a path inside a property object equals a JSON primitive
 * literal, converting that value through the shared predicates into the literal's kind before
 * comparing.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive

internal class PropertyEqualAlt1(
    private val primitive: QJsonPrimitive,
    private val predicates: Predicates<Any?>,
    private val path: List<String>,
) : Function1<PropertyObject<*>?, Boolean> {

    /**
     * A null event yields false, even when the literal is null.
     */
    override fun invoke(event: PropertyObject<*>?): Boolean =
        event
            ?.let { property ->
                // A missing value only matches a null literal
                val resolved = property.resolve(path)
                // Long literals are widened to Double and compared against asDouble, so a literal
                // 3 matches a resolved 3.0; any other primitive kind throws
                // IllegalArgumentException.
                when (primitive) {
                    is QJsonPrimitive.QNull -> resolved == null
                    is QJsonPrimitive.QString -> predicates.asString(resolved) == primitive.value
                    is QJsonPrimitive.QDouble -> predicates.asDouble(resolved) == primitive.value
                    is QJsonPrimitive.QLong -> predicates.asDouble(resolved) == primitive.value.toDouble()
                    is QJsonPrimitive.QBoolean -> predicates.asBoolean(resolved) == primitive.value
                    else -> throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
                }
            }
            ?: false
}
