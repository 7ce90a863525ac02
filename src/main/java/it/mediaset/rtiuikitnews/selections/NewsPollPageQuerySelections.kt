/*
 * Describes, as Apollo compiled selections, the response tree of a query that loads one poll page
 * by id through the root field getPollPage. It has the same shape as
 * NewsPodcastPageQuerySelections: a page object with scalar fields and six nested objects, each
 * defined by a private list. Five of those lists delegate to a fragment selection behind a type
 * condition. Lists are declared before the lists that reference them, because the object
 * initializes its properties top to bottom.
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
 * Contains only read-only lists, built once during object initialization.
 */
object NewsPollPageQuerySelections {
  /**
   * The VisualLink fragment applies only when the returned __typename equals "VisualLink"; that is
   * why __typename is selected here as non-null.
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
   * advContext selects its fields directly, with no fragment: four nullable fields plus the
   * required __typename.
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
   * The analytics fields are taken from AnalyticsContextFragmentSelections in the core package
   * whenever __typename is "AnalyticsContext".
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
   * Item is an interface, so 29 possible types are listed. For example, "PollItem" matches and
   * receives the NewsDataSourceFragmentSelections fields, while a typename missing from the list
   * receives none of them.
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
   * Adds __typename so the AreaContainerInterfacesConnection condition can be tested, and reuses
   * NewsAreaConnectionFragmentSelections for everything else.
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
   * Four concrete metadata types satisfy the PageMetadata condition; for example,
   * "GenericMetadata" gets the NewsMetadataFragmentSelections fields.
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
   * Fields read from the poll page. __typename, id and the dataSource object are the non-null
   * ones; the remaining scalars and the other five nested objects are nullable.
   */
  private val __getPollPage = listOf(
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
   * Public tree handed to the runtime. The id argument, defined by Query.__getPollPage_id, takes
   * the value of the operation variable "id" rather than a literal, so the same selections serve
   * any requested page.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPollPage",
      type = DetailPage.type
    ).selections(
      selections = __getPollPage,
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getPollPage_id).value(CompiledVariable("id")).build()
    )).build()
  )
}
