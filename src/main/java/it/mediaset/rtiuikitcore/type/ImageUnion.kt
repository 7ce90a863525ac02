/*
 * Describes the GraphQL union ImageUnion, whose members are Image and ImagePlaceholder.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

class ImageUnion {
  companion object {
    val type: UnionType = UnionType(
        "ImageUnion",
        Image.type,
        ImagePlaceholder.type
    )
  }
}
