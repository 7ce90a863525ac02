/*
 * Describes the GraphQL union ItemParagraph over sixteen member types, read from each member's
 * companion type field. GalleryItem, Image, ImagePlaceholder, StationItem and VideoItem also
 * belong to ItemMedia.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

class ItemParagraph {
  companion object {
    val type: UnionType = UnionType(
        "ItemParagraph",
        DocumentParagraph.type,
        GalleryItem.type,
        HtmlParagraph.type,
        Image.type,
        ImagePlaceholder.type,
        IndexParagraph.type,
        IngredientsListsParagraph.type,
        PodcastItem.type,
        PollItem.type,
        QuoteItem.type,
        ReadMoreParagraph.type,
        SocialMediaParagraph.type,
        StationItem.type,
        TableParagraph.type,
        VideoItem.type,
        WebViewParagraph.type
    )
  }
}
