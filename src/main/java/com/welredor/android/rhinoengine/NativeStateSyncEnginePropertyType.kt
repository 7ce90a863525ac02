/*
 * Converts loosely typed values, such as decoded JSON, into the query engine's property kinds,
 * returning null whenever a value does not fit the requested kind.
 */
package com.welredor.android.rhinoengine

import com.welredor.android.common.moshi.DateAdapter
import com.welredor.queryengine.PropertyType

internal class NativeStateSyncEnginePropertyType : PropertyType<Any> {
  /**
   * Numbers count as true unless they are zero, so 2 gives true and 0.0 gives false.
   */
  override fun asBoolean(p: Any): Boolean? {
    return when(p){
      is Boolean -> p
      is Number -> p.toDouble() != 0.0
      else -> null
    }
  }

  override fun asString(p: Any): String? {
    return when(p){
      is String -> p
      else -> null
    }
  }

  /**
   * Strings go through DateAdapter.fromDateString and yield the parsed value's time, or null when
   * parsing returns null.
   */
  override fun asLong(p: Any): Long? {
    return when(p){
      is Number -> p.toLong()
      is String -> DateAdapter.fromDateString(p)?.time
      else -> null
    }
  }

  /**
   * Only lists convert, and they convert to their size, so [a, b, c] gives 3.
   */
  override fun asInteger(p: Any): Int? {
    return when(p){
      is List<*> -> p.size
      else -> null
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun convertWithIndex(i: Int, p: Any): Any? {
    // An out-of-range index gives null rather than throwing.
    return when(p) {
      is List<*> -> p.getOrNull(i)
      else -> null
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun convertWithProperties(path: List<String>, p: Any): Any? {
    return (p as? Map<String, Any>)?.let {
      // Walks nested maps key by key, yielding null once a step meets a value that is not a map.
      path.fold<String, Any?>(it) { state, key ->
        if (state is Map<*, *>) state[key] else null
      }
    }
  }

  override fun asDouble(p: Any): Double? {
    return when(p){
      is Number -> p.toDouble()
      is Boolean -> if(p) 1.0 else 0.0
      else -> null
    }
  }

  override fun asPropertyObject(p: Any): NativeStatePropertyObject? {
    @Suppress("UNCHECKED_CAST")
    return if (p is Map<*, *>)
      NativeStatePropertyObject(p as Map<String, Any>)
     else null
  }
}
