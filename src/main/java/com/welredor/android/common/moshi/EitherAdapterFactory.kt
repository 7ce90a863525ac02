/*
 * Gives Moshi an adapter for any parameterized Either, built from the adapters of its two type
 * arguments. Reading buffers the JSON value and tries the right type first. It falls back to the
 * left type only on a JsonDataException, and if the left type also fails, that exception
 * propagates. Writing delegates to whichever side the value holds.
 */
package com.welredor.android.common.moshi

import arrow.core.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads an arrow Either<L, R> as whichever of R or L the JSON value fits, R first; writes the
 * value it holds.
 */
internal object EitherAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Declines annotated requests and non-Either types, so Moshi moves on to other factories.
        if (annotations.isNotEmpty() || !Either::class.java.isAssignableFrom(Types.getRawType(type))) return null
        // A raw Either without type arguments cannot supply side adapters, so it is declined too.
        val arguments = (type as? ParameterizedType)?.actualTypeArguments ?: return null
        return EitherAdapter(moshi.adapter(arguments[0]), moshi.adapter(arguments[1])).nullSafe()
    }

    private class EitherAdapter(
        private val leftAdapter: JsonAdapter<Any?>,
        private val rightAdapter: JsonAdapter<Any?>,
    ) : JsonAdapter<Either<Any?, Any?>>() {
        override fun fromJson(reader: JsonReader): Either<Any?, Any?> {
            // The JSON is read into a plain value first, so the same input can be decoded twice.
            val value = reader.readJsonValue()
            return try {
                Either.Right(rightAdapter.fromJsonValue(value))
            } catch (right: JsonDataException) {
                Either.Left(leftAdapter.fromJsonValue(value))
            }
        }

        override fun toJson(writer: JsonWriter, value: Either<Any?, Any?>?) {
            when (value) {
                is Either.Left -> leftAdapter.toJson(writer, value.value)
                is Either.Right -> rightAdapter.toJson(writer, value.value)
                null -> writer.nullValue()
            }
        }
    }
}
