/*
 * Looks up a path of keys through nested maps: resolveAll on ["a","b"] over {a:{b:1}} yields 1,
 * and yields null once a step is not a map.
 */
package com.welredor.android.rhinoengine

import com.welredor.queryengine.PropertyObject

internal class NativeStatePropertyObject(
  val map: Map<String, Any>,
) : PropertyObject<Any> {

  override fun resolve(path: List<String>): Any {
    TODO("Should not be implemented")
  }

  @Suppress("UNCHECKED_CAST")
  override fun resolveAll(path: List<String>): Any? {
    return path.fold(map as Any?) { state, key ->
      if (state is Map<*, *>) {
        state[key]
      } else {
        null
      }
    }
  }
}
