/*
 * Lists the fields fetched for one live-update entry: id, title, datetime, an optional milestone
 * flag and a list of content paragraphs. Each content element is read through the shared
 * NewsDataSourceContent fragment. That fragment applies only when the element's __typename is one
 * of the sixteen paragraph kinds named in __content.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ItemParagraph
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceContentFragmentSelections

public object NewsLiveUpdateFragmentSelections {
  /**
   * An element whose __typename is, say, PodcastItem matches and gets the whole fragment, while a
   * type missing from the list keeps only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph", "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph", "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph", "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).selections(NewsDataSourceContentFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content).build(),
    CompiledField.Builder("datetime", DateTime.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("milestone", GraphQLBoolean.type).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build()
  )
}
