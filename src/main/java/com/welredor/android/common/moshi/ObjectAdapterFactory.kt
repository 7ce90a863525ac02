/*
 * Replaces Moshi's adapter for untyped Any. Reading walks the decoded value and turns whole-number
 * doubles into Long, while writing goes to the next adapter in the chain.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * For untyped values (Any): whole numbers are read as Long rather than Double, in nested lists
 * and maps too.
 */
internal object ObjectAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type != Any::class.java) return null
        // This is the adapter Moshi would otherwise use, and it is kept for writing.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? = wholeNumbersAsLong(reader.readJsonValue())

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }

    /**
     * For example, 3.0 becomes 3L, while 3.5 and 1e20 stay Double, because 1e20 exceeds
     * Long.MAX_VALUE; in maps only values are converted and keys are left alone.
     */
    private fun wholeNumbersAsLong(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) value.toLong() else value
        is List<*> -> value.map(::wholeNumbersAsLong)
        is Map<*, *> -> value.mapValues { wholeNumbersAsLong(it.value) }
        else -> value
    }
}
