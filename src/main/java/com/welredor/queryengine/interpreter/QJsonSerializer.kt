/*
 * Reads a JSON value into a QJson tree. It first decodes a generic JsonElement, then converts that
 * element recursively, choosing each node type from the shape of the JSON. Only decoding is
 * supported.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object QJsonSerializer : KSerializer<QJson> {
    private val elementSerializer = JsonElement.serializer()
    /**
     * The descriptor is borrowed from JsonElement because deserialize reads a whole JsonElement
     * before converting it.
     */
    override val descriptor: SerialDescriptor = elementSerializer.descriptor

    override fun serialize(encoder: Encoder, value: QJson) {
        // Always throws IllegalStateException, so QJson values can be read but not written.
        error("Attempt to serialize QJson to JSON")
    }

    override fun deserialize(decoder: Decoder): QJson {
        fun JsonElement.toQJson(): QJson {
            return when {
                this is JsonArray -> {
                    QJson.QArray(map { it.toQJson() })
                }

                this is JsonObject -> {
                    when {
                        // An object with an "r" key becomes a reference, even if "c" and "i" are
                        // also present. The "r" value must be a primitive, and its content becomes
                        // the command.
                        containsKey("r") -> QJson.FunctionRef(getValue("r").jsonPrimitive.content)
                        // A call needs both keys, and "i" must be an array whose elements are
                        // converted recursively. Any other keys are ignored.
                        containsKey("c") && containsKey("i") -> {
                            QJson.FunctionCall(
                                command = getValue("c").jsonPrimitive.content,
                                params = getValue("i").jsonArray.map { it.toQJson() }
                            )
                        }
                        else -> throw IllegalArgumentException("Cannot deserialize: $this")
                    }
                }

                this is JsonPrimitive -> {
                    // Quoted values always become QString. For example, "5" stays text.
                    if (isString) QJson.QJsonPrimitive.QString(content)
                    else {
                        when (this) {
                            JsonNull -> QJson.QJsonPrimitive.QNull
                            else -> {
                                // For unquoted literals, content is the raw token text.
                                when (content) {
                                    "true", "false" -> QJson.QJsonPrimitive.QBoolean(content.toBooleanStrict())
                                    else -> {
                                        // The presence of a dot picks the number type: 2.5 gives
                                        // QDouble and 42 gives QLong. Tokens such as 1e5, or
                                        // integers beyond the Long range, reach toLong and throw
                                        // NumberFormatException.
                                        if (content.contains('.')) {
                                            QJson.QJsonPrimitive.QDouble(content.toDouble())
                                        } else {
                                            QJson.QJsonPrimitive.QLong(content.toLong())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> throw IllegalArgumentException("Cannot deserialize: $this")
            }
        }

        val jsonElement = decoder.decodeSerializableValue(elementSerializer)
        return jsonElement.toQJson()
    }
}
