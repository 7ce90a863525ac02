/*
 * Describes, as Apollo compiled selections, the response shape of a query that fetches one podcast
 * page by id. The root field getPodcastPage takes the operation variable "id", and its object
 * selection holds page scalars plus six nested object fields. Each nested field points at its own
 * private list. Five of those lists pass their content to a shared fragment selection from the
 * news or core fragment packages through a type-conditioned CompiledFragment. The private lists
 * sit above the lists that use them because object properties initialize in declaration order, so
 * moving __root above __getPodcastPage would make it read a value not yet set.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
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
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

/**
 * Holds only read-only lists, built once when the object is initialized and never changed
 * afterwards.
 */
object NewsPodcastPageQuerySelections {
  /**
   * __typename is requested next to the fragment so the runtime can check it against
   * possibleTypes; only a "VisualLink" typename receives the NewsVisualLinkFragmentSelections
   * fields.
   */
  private val __parentLink = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VisualLink",
      possibleTypes = listOf("VisualLink")
    ).selections(
      selections = NewsVisualLinkFragmentSelections.__root,
    ).build()
  )

  /**
   * advContext uses no fragment, so its four fields are listed inline; all of them are nullable,
   * and only __typename is declared non-null.
   */
  private val __advContext = listOf(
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
   * Follows the same __typename-plus-fragment pattern, with the fields supplied by
   * AnalyticsContextFragmentSelections from the core package.
   */
  private val __analyticsContext = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsContext",
      possibleTypes = listOf("AnalyticsContext")
    ).selections(
      selections = AnalyticsContextFragmentSelections.__root,
    ).build()
  )

  /**
   * dataSource is typed as the Item interface, so the fragment lists 29 concrete types. For
   * example, a __typename of "PodcastItem" matches and gets the NewsDataSourceFragmentSelections
   * fields, while a typename absent from this list yields only __typename.
   */
  private val __dataSource = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Item",
      possibleTypes = listOf("AdvItem", "ArticleItem", "AuthorItem", "BreakingItem", "CharacterItem", "ContestantItem", "DisclaimerItem", "DossierItem", "GalleryItem", "GenericItem", "HtmlItem", "LandingItem", "MatchItem", "OptionItem", "PickerItem", "PlaceholderItem", "PodcastItem", "PollItem", "QrCodeItem", "QuoteItem", "RecipeItem", "SeasonItem", "SeriesItem", "StaticItem", "StationItem", "StockItem", "TagItem", "TeamItem", "VideoItem")
    ).selections(
      selections = NewsDataSourceFragmentSelections.__root,
    ).build()
  )

  /**
   * The connection's fields come from NewsAreaConnectionFragmentSelections; this list adds only
   * the __typename the fragment's type condition needs.
   */
  private val __areaContainersConnection = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AreaContainerInterfacesConnection",
      possibleTypes = listOf("AreaContainerInterfacesConnection")
    ).selections(
      selections = NewsAreaConnectionFragmentSelections.__root,
    ).build()
  )

  /**
   * PageMetadata matches four concrete types; for example, "VideoMetadata" receives the
   * NewsMetadataFragmentSelections fields, and any other typename keeps only __typename.
   */
  private val __metadata = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageMetadata",
      possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata", "VideoMetadata")
    ).selections(
      selections = NewsMetadataFragmentSelections.__root,
    ).build()
  )

  /**
   * Fields of the page object: scalars first, then nested objects. Only __typename, id and
   * dataSource are declared non-null, so a response with a null dataSource breaks the declared
   * type, while parentLink, advContext, analyticsContext, areaContainersConnection and metadata
   * may all come back null.
   */
  private val __getPodcastPage = listOf(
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
    ).selections(
      selections = __parentLink,
    ).build(),
    CompiledField.Builder(
      name = "advContext",
      type = AdvContext.type
    ).selections(
      selections = __advContext,
    ).build(),
    CompiledField.Builder(
      name = "analyticsContext",
      type = AnalyticsContext.type
    ).selections(
      selections = __analyticsContext,
    ).build(),
    CompiledField.Builder(
      name = "dataSource",
      type = Item.type.notNull()
    ).selections(
      selections = __dataSource,
    ).build(),
    CompiledField.Builder(
      name = "areaContainersConnection",
      type = AreaContainerInterfacesConnection.type
    ).selections(
      selections = __areaContainersConnection,
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = PageMetadata.type
    ).selections(
      selections = __metadata,
    ).build()
  )

  /**
   * Public entry point of the tree. The id argument of getPodcastPage, defined by
   * Query.__getPodcastPage_id, is bound to the variable "id", so its value comes from the
   * operation's variables at execution time and is not fixed here. The DetailPage result itself is
   * nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPodcastPage",
      type = DetailPage.type
    ).selections(
      selections = __getPodcastPage,
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getPodcastPage_id).value(CompiledVariable("id")).build()
    )).build()
  )
}
