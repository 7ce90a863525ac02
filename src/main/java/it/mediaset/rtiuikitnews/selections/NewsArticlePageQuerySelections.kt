/*
 * Builds the compiled selection tree Apollo uses for the article page query. The public __root
 * asks for getArticlePage, binds its id argument to the operation variable "id", and takes its
 * children from __getArticlePage. Each nested object field there points to a private list that
 * selects __typename plus either plain scalar fields or a fragment shared with other news queries.
 * Since object properties initialize top to bottom, each private list stays declared above the
 * list that references it.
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
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledVariable

/**
 * Holds only immutable lists, built once when the object is first initialized; nothing here takes
 * input, so the same tree serves every execution of the query.
 */
object NewsArticlePageQuerySelections {
  /**
   * Selection for parentLink: __typename is read so the VisualLink fragment can be matched against
   * the object's concrete type. An object whose __typename is VisualLink receives the shared news
   * visual link fields.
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
   * Advertising context is selected as plain fields rather than through a fragment; every field
   * after __typename is nullable, so any of them may come back null.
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
   * Analytics context reuses the core module's analytics fragment, gated by __typename in the same
   * way as parentLink.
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
   * Selection for dataSource: the fragment's type condition is the Item interface, and
   * possibleTypes lists the concrete item types that satisfy it. For example, a response object
   * with __typename "VideoItem" matches and gets the news data source fields, while a type name
   * not in the list would keep only __typename.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Item",
          possibleTypes = listOf("AdvItem", "ArticleItem", "AuthorItem",
              "BreakingItem", "CharacterItem", "ContestantItem", "DisclaimerItem", "DossierItem",
              "GalleryItem", "GenericItem", "HtmlItem", "LandingItem", "MatchItem", "OptionItem",
              "PickerItem", "PlaceholderItem", "PodcastItem", "PollItem", "QrCodeItem",
              "QuoteItem", "RecipeItem", "SeasonItem", "SeriesItem", "StaticItem", "StationItem",
              "StockItem", "TagItem", "TeamItem", "VideoItem")
      ).apply {
        selections(
            NewsDataSourceFragmentSelections.__root
        )
      } .build()
  )

  /**
   * Area containers connection applies the news area connection fragment, whose single possible
   * type equals its type condition.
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
   * PageMetadata is abstract here: the fragment applies only to the four listed implementations,
   * so an object with __typename "SeriesMetadata" matches and receives the news metadata fields.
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
   * Fields of the page object itself. Each nested field's selections(...) points to one of the
   * lists above; moving those lists below this one would hand null to selections(...) during
   * initialization. Among the scalars, only id is wrapped in notNull().
   */
  private val __getArticlePage: List<CompiledSelection> = listOf(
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
          name = "dataSource",
          type = Item.type.notNull()
      ).apply {
        // Unlike the sibling object fields, dataSource is wrapped in notNull(), so the page is
        // declared to always carry a data source.
        selections(
            __dataSource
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
      } .build()
  )

  // Root field "getArticlePage" with its "id" argument and the page selections
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
          name = "getArticlePage",
          type = DetailPage.type
      ).arguments(listOf(CompiledArgument.Builder(Query.__getArticlePage_id).value(CompiledVariable("id")).build())).selections(__getArticlePage).build())
}
