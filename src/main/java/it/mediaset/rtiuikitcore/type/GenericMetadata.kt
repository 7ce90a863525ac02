package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

/**
 * GenericMetadata is a generic metadata structure
 */
class GenericMetadata {
  companion object {
    /**
     * Declares PageMetadata as an interface, so GenericMetadata can satisfy PageMetadata
     * fragments.
     */
    val type: ObjectType = ObjectType.Builder("GenericMetadata").interfaces(listOf(PageMetadata.type)).build()
  }
}
