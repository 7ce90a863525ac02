/*
 * Describes the GraphQL union ItemMedia over five members: GalleryItem, Image, ImagePlaceholder,
 * StationItem and VideoItem.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

class ItemMedia {
  companion object {
    val type: UnionType = UnionType(
        "ItemMedia",
        GalleryItem.type,
        Image.type,
        ImagePlaceholder.type,
        StationItem.type,
        VideoItem.type
    )
  }
}
