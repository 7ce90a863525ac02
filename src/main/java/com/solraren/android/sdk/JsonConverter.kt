/*
 * Converts plain Kotlin values into kotlinx.serialization JSON trees, recursing through maps so
 * nested maps become nested JSON objects, writing enums as their toString text, and throwing for
 * any other type, lists included.
 */
package com.solraren.android.sdk

import java.util.LinkedHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object JsonConverter {
    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement {
        // Map keys are cast to String, so a non-String key throws; LinkedHashMap keeps the map's
        // entry order in the output.
        return when (value) {
            null -> JsonNull
            is Map<*, *> -> JsonObject(
                value.entries.associateTo(LinkedHashMap<String, JsonElement>()) { (key, value) -> (key as String) to toJsonElement(value) },
            )
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Enum<*> -> JsonPrimitive(value.toString())
            else -> error("Can't serialize unknown type: $value")
        }
    }
}
