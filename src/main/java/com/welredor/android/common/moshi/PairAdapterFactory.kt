/*
 * Gives Moshi an adapter for a kotlin.Pair with type arguments, built from the adapters of its two
 * element types. A pair is read from and written as a JSON array of exactly two elements, first
 * then second.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads and writes a kotlin.Pair as a two-element array: [first, second].
 */
internal object PairAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated requests and other raw types are declined, which leaves them to other
        // factories.
        if (annotations.isNotEmpty() || Types.getRawType(type) != Pair::class.java) return null
        val arguments = (type as? ParameterizedType)?.actualTypeArguments ?: return null
        return PairAdapter(moshi.adapter(arguments[0]), moshi.adapter(arguments[1])).nullSafe()
    }

    private class PairAdapter(
        private val firstAdapter: JsonAdapter<Any?>,
        private val secondAdapter: JsonAdapter<Any?>,
    ) : JsonAdapter<Pair<Any?, Any?>>() {
        /**
         * The array must hold exactly two items: endArray fails if more follow, and reading the
         * second element fails if it is missing.
         */
        override fun fromJson(reader: JsonReader): Pair<Any?, Any?> {
            reader.beginArray()
            val first = firstAdapter.fromJson(reader)
            val second = secondAdapter.fromJson(reader)
            reader.endArray()
            return Pair(first, second)
        }

        override fun toJson(writer: JsonWriter, value: Pair<Any?, Any?>?) {
            // nullSafe writes null before this method is reached, so value is never null here.
            requireNotNull(value)
            writer.beginArray()
            firstAdapter.toJson(writer, value.first)
            secondAdapter.toJson(writer, value.second)
            writer.endArray()
        }
    }
}
