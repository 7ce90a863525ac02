/*
 * Describes, as Apollo compiled selections, what the tag page query reads: getTagPage, looked up
 * by a single id variable. The page carries its own fields and the same parent link, adv context,
 * analytics context and area connection shapes as the search page. It also carries metadata and a
 * required dataSource. dataSource reaches the tag-specific data through a TagItem inline fragment,
 * whose content paragraphs and related tags each nest their own fragment lists. Every list is
 * built once, on first access of the object, and each parent is declared after the lists it nests.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.AnalyticsContextFragmentSelections
import it.mediaset.rtiuikitcore.type.AdvContext
import it.mediaset.rtiuikitcore.type.AnalyticsContext
import it.mediaset.rtiuikitcore.type.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.DetailPage
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.ItemParagraph
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceContentFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsLinkFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

public object NewsTagPageQuerySelections {
  private val __parentLink: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("adUnit", GraphQLString.type).build(),
    CompiledField.Builder("pageUrl", URL.type).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build(),
    CompiledField.Builder("fwCallSignSuffix", GraphQLString.type).build()
  )

  private val __analyticsContext: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AnalyticsContext", listOf("AnalyticsContext")).selections(AnalyticsContextFragmentSelections.__root).build()
  )

  private val __areaContainersConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AreaContainerInterfacesConnection", listOf("AreaContainerInterfacesConnection")).selections(NewsAreaConnectionFragmentSelections.__root).build()
  )

  /**
   * The fragment's type condition is the PageMetadata interface, while its possible types list
   * four concrete metadata types. A response whose __typename is not among them receives none of
   * the fragment's fields.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PageMetadata", listOf("GenericMetadata", "SeriesMetadata", "StationMetadata", "VideoMetadata")).selections(NewsMetadataFragmentSelections.__root).build()
  )

  /**
   * This possible-types list decides which paragraph kinds receive the shared content fields. A
   * paragraph type that the server returns but that is not listed here keeps only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph", "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph", "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph", "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).selections(NewsDataSourceContentFragmentSelections.__root).build()
  )

  private val __cardLink: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Each related tag carries a title and a card link; the link's own fields come from the shared
   * link fragment.
   */
  private val __relatedTags: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("cardLink", Link.type).selections(__cardLink).build()
  )

  /**
   * There is no __typename here, because this list is applied as the TagItem fragment inside
   * __dataSource, which already selects it. content and relatedTags are nullable lists of non-null
   * elements. The list itself may be absent, but a null entry inside it fails the read.
   */
  private val __onTagItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content).build(),
    CompiledField.Builder("relatedTags", Item.type.notNull().list()).selections(__relatedTags).build()
  )

  /**
   * title is read for any item type, while content and relatedTags are read only when __typename
   * is TagItem.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledFragment.Builder("TagItem", listOf("TagItem")).selections(__onTagItem).build()
  )

  /**
   * dataSource is the only non-null object here, so a tag page response without it fails to parse;
   * every other nested object may be null.
   */
  private val __getTagPage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("type", PageType.type).build(),
    CompiledField.Builder("lastModified", DateTime.type).build(),
    CompiledField.Builder("url", URL.type).build(),
    CompiledField.Builder("parentLink", VisualLink.type).selections(__parentLink).build(),
    CompiledField.Builder("date", DateTime.type).build(),
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext).build(),
    CompiledField.Builder("analyticsContext", AnalyticsContext.type).selections(__analyticsContext).build(),
    CompiledField.Builder("areaContainersConnection", AreaContainerInterfacesConnection.type).selections(__areaContainersConnection).build(),
    CompiledField.Builder("metadata", PageMetadata.type).selections(__metadata).build(),
    CompiledField.Builder("dataSource", Item.type.notNull()).selections(__dataSource).build()
  )

  /**
   * The page is keyed by the id variable alone, unlike the search page's five arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getTagPage", DetailPage.type).arguments(listOf(CompiledArgument.Builder(Query.__getTagPage_id).value(CompiledVariable("id")).build())).selections(__getTagPage).build()
  )
}
