/*
 * Models query expressions decoded from JSON as a closed tree. A node is a call with a command and
 * arguments, a reference that names a command, an array, or a primitive: string, boolean, long,
 * double or null.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A value typed as QJson is decoded by QJsonSerializer, and this includes every element of
 * FunctionCall.params. A value typed directly as FunctionCall uses its own generated serializer,
 * which reads the "c" and "i" keys.
 */
@Serializable(with = QJsonSerializer::class)
sealed interface QJson {

    /**
     * A function call with a command string and parameters.
     */
    @Serializable
    data class FunctionCall(
        @SerialName("c")
        val command: String,
        @SerialName("i")
        val params: List<QJson>
    ) : QJson

    /**
     * A function reference.
     */
    data class FunctionRef(val command: String) : QJson

    @JvmInline
    value class QArray(val value: List<QJson>) : QJson

    sealed interface QJsonPrimitive : QJson  {
        @JvmInline
        value class QString(val value: String) : QJsonPrimitive

        @JvmInline
        value class QBoolean(val value: Boolean) : QJsonPrimitive

        @JvmInline
        value class QLong(val value: Long) : QJsonPrimitive

        @JvmInline
        value class QDouble(val value: Double) : QJsonPrimitive

        /**
         * Single shared instance standing for JSON null.
         */
        object QNull : QJsonPrimitive
    }

    companion object
}
