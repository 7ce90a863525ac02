/*
 * Registers the VodInfo schema object type, declaring that it implements the MediaInfo interface
 * type.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class VodInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("VodInfo")
        .interfaces(listOf(
          MediaInfo.type
        ))
        .build()
  }
}
