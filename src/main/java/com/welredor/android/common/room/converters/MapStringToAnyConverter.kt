/*
 * Converts property maps to and from JSON text with one shared Moshi adapter, built without custom
 * factories.
 */
package com.welredor.android.common.room.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a map of properties as its JSON text.
 */
object MapStringToAnyConverter {

    private val adapter: JsonAdapter<Map<String, Any?>> = Moshi.Builder().build().adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    @JvmStatic
    fun mapToString(map: Map<String, Any?>): String = adapter.toJson(map)

    /**
     * Fails with IllegalStateException when the text is the JSON literal null.
     */
    @JvmStatic
    fun stringToMap(value: String): Map<String, Any?> = checkNotNull(adapter.fromJson(value))
}
