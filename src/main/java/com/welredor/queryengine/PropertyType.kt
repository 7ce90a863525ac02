/*
 * Contract for converting raw values typed as Any by property list or index, into a
 * PropertyObject, or into Double, Boolean, Int, Long or String, and every result is nullable.
 */
package com.welredor.queryengine

interface PropertyType<P> {

    fun convertWithProperties(properties: List<String>, value: Any): Any?

    fun convertWithIndex(index: Int, value: Any): Any?

    fun asPropertyObject(value: Any): PropertyObject<P>?

    fun asDouble(value: Any): Double?

    fun asBoolean(value: Any): Boolean?

    fun asInteger(value: Any): Int?

    fun asLong(value: Any): Long?

    fun asString(value: Any): String?
}
