/*
 * Builds the StationMetadata object type directly and declares that it implements the PageMetadata
 * interface.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class StationMetadata {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("StationMetadata").interfaces(listOf(PageMetadata.type)).build()
  }
}
