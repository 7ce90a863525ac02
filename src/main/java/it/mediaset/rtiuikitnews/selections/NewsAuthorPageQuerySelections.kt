/*
 * Builds the compiled selection tree Apollo uses for the author page query. __root asks for
 * getAuthorPage, binds its id argument to the operation variable "id", and takes the page fields
 * from __getAuthorPage. Most nested selections mirror the article page query, but dataSource is
 * built in three layers: __dataSource picks title for any item and narrows to AuthorItem through
 * __onAuthorItem, which selects the content paragraphs described by __content. Each list is
 * declared above the one that uses it because object properties initialize top to bottom.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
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
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceContentFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledVariable

/**
 * Each property is an immutable list created during the object's first initialization and shared
 * by every execution of the query.
 */
object NewsAuthorPageQuerySelections {
  /**
   * parentLink reads __typename so the shared visual link fragment can be matched against the
   * concrete type, here only VisualLink.
   */
  private val __parentLink: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "VisualLink",
          possibleTypes = listOf("VisualLink")
      ).apply {
        selections(
            NewsVisualLinkFragmentSelections.__root
        )
      } .build()
  )

  /**
   * Advertising context is selected field by field instead of through a fragment; all fields after
   * __typename are nullable.
   */
  private val __advContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "adUnit",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "pageUrl",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "advSiteSection",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "fwCallSignSuffix",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Analytics context delegates to the core analytics fragment, gated by __typename like
   * parentLink.
   */
  private val __analyticsContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AnalyticsContext",
          possibleTypes = listOf("AnalyticsContext")
      ).apply {
        selections(
            AnalyticsContextFragmentSelections.__root
        )
      } .build()
  )

  /**
   * Area containers reuse the news area connection fragment.
   */
  private val __areaContainersConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AreaContainerInterfacesConnection",
          possibleTypes =
              listOf("AreaContainerInterfacesConnection")
      ).apply {
        selections(
            NewsAreaConnectionFragmentSelections.__root
        )
      } .build()
  )

  /**
   * Metadata is abstract: only objects whose __typename is one of the four listed metadata types
   * receive the news metadata fields.
   */
  private val __metadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PageMetadata",
          possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata",
              "VideoMetadata")
      ).apply {
        selections(
            NewsMetadataFragmentSelections.__root
        )
      } .build()
  )

  /**
   * Selection for each element of content. The fragment's type condition is ItemParagraph, and
   * possibleTypes names its implementations, which include both paragraph types and item types
   * such as GalleryItem or VideoItem. For example, an element with __typename "HtmlParagraph" gets
   * the news content fields, while an unlisted type name would keep only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ItemParagraph",
          possibleTypes = listOf("DocumentParagraph", "GalleryItem", "HtmlParagraph",
              "Image", "ImagePlaceholder", "IndexParagraph", "IngredientsListsParagraph",
              "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph", "SocialMediaParagraph",
              "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")
      ).apply {
        selections(
            NewsDataSourceContentFragmentSelections.__root
        )
      } .build()
  )

  /**
   * Fields applied only when dataSource is an AuthorItem. There is no __typename here because
   * __dataSource already selects it. content is a nullable list whose elements are declared
   * non-null.
   */
  private val __onAuthorItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = ItemParagraph.type.notNull().list()
      ).apply {
        selections(
            __content
        )
      } .build()
  )

  /**
   * Selection for dataSource: __typename and title are read for every item type, and the
   * AuthorItem fragment adds content on top. For example, __typename "ArticleItem" yields just
   * those two fields, while "AuthorItem" yields title and content.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AuthorItem",
          possibleTypes = listOf("AuthorItem")
      ).apply {
        selections(
            __onAuthorItem
        )
      } .build()
  )

  /**
   * Page-level fields. Compared with the article page, this adds date and places dataSource last
   * with the narrower author selection. id is the only non-null scalar and dataSource the only
   * non-null object field.
   */
  private val __getAuthorPage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = PageType.type
      ).build(),
      CompiledField.Builder(
          name = "lastModified",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "parentLink",
          type = VisualLink.type
      ).apply {
        selections(
            __parentLink
        )
      } .build(),
      CompiledField.Builder(
          name = "date",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "advContext",
          type = AdvContext.type
      ).apply {
        selections(
            __advContext
        )
      } .build(),
      CompiledField.Builder(
          name = "analyticsContext",
          type = AnalyticsContext.type
      ).apply {
        selections(
            __analyticsContext
        )
      } .build(),
      CompiledField.Builder(
          name = "areaContainersConnection",
          type = AreaContainerInterfacesConnection.type
      ).apply {
        selections(
            __areaContainersConnection
        )
      } .build(),
      CompiledField.Builder(
          name = "metadata",
          type = PageMetadata.type
      ).apply {
        selections(
            __metadata
        )
      } .build(),
      CompiledField.Builder(
          name = "dataSource",
          type = Item.type.notNull()
      ).apply {
        selections(
            __dataSource
        )
      } .build()
  )

  // Root field "getAuthorPage" with its "id" argument and the page selections
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
          name = "getAuthorPage",
          type = DetailPage.type
      ).arguments(listOf(CompiledArgument.Builder(Query.__getAuthorPage_id).value(CompiledVariable("id")).build())).selections(__getAuthorPage).build())
}
