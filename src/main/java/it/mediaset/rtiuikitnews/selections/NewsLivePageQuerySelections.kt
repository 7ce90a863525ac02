/*
 * Describes, as a tree of Apollo compiled selections, which fields the live page query reads under
 * getLivePage, so the Apollo runtime can match response objects and fragments by type when it
 * reads or caches the result. The public __root holds one getLivePage field whose id argument is
 * bound to the operation variable id. Its children come from __getLivePage, which points at the
 * smaller private lists for each nested object. Most nested objects take their fields from shared
 * fragment selections in the core and news fragment packages.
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
 * Every private list must be declared above the list that uses it: object properties are
 * initialised top to bottom, and a forward reference would still be null when the parent list is
 * built.
 */
public object NewsLivePageQuerySelections {
  /**
   * Selection for parentLink. __typename is requested in every nested object so the runtime can
   * test it against possibleTypes before applying a fragment; here only a VisualLink matches.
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
        selections(NewsVisualLinkFragmentSelections.__root)
      }.build()
  )

  /**
   * advContext is the one nested object selected field by field rather than through a fragment.
   * Its four data fields are nullable, so any of them may come back null.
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

  private val __analyticsContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "AnalyticsContext",
        possibleTypes = listOf("AnalyticsContext")
      ).apply {
        selections(AnalyticsContextFragmentSelections.__root)
      }.build()
  )

  /**
   * The Item fragment lists 29 concrete types. If dataSource comes back with __typename VideoItem,
   * that name is in possibleTypes, so the NewsDataSourceFragment fields apply; a name outside the
   * list matches no fragment here.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Item",
        possibleTypes = listOf("AdvItem", "ArticleItem", "AuthorItem", "BreakingItem", "CharacterItem", "ContestantItem", "DisclaimerItem", "DossierItem", "GalleryItem", "GenericItem", "HtmlItem", "LandingItem", "MatchItem", "OptionItem", "PickerItem", "PlaceholderItem", "PodcastItem", "PollItem", "QrCodeItem", "QuoteItem", "RecipeItem", "SeasonItem", "SeriesItem", "StaticItem", "StationItem", "StockItem", "TagItem", "TeamItem", "VideoItem")
      ).apply {
        selections(NewsDataSourceFragmentSelections.__root)
      }.build()
  )

  private val __areaContainersConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "AreaContainerInterfacesConnection",
        possibleTypes = listOf("AreaContainerInterfacesConnection")
      ).apply {
        selections(NewsAreaConnectionFragmentSelections.__root)
      }.build()
  )

  /**
   * PageMetadata is not a concrete type: four metadata types share the NewsMetadataFragment
   * fields, and __typename decides which applies.
   */
  private val __metadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PageMetadata",
        possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata", "VideoMetadata")
      ).apply {
        selections(NewsMetadataFragmentSelections.__root)
      }.build()
  )

  /**
   * Fields of the page itself. Only id and dataSource are marked non-null; every other field may
   * be null. Each object-typed field takes its sub-selection from one of the lists above.
   */
  private val __getLivePage: List<CompiledSelection> = listOf(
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
      ).selections(__parentLink).build(),
      CompiledField.Builder(
        name = "advContext",
        type = AdvContext.type
      ).selections(__advContext).build(),
      CompiledField.Builder(
        name = "analyticsContext",
        type = AnalyticsContext.type
      ).selections(__analyticsContext).build(),
      CompiledField.Builder(
        name = "dataSource",
        type = Item.type.notNull()
      ).selections(__dataSource).build(),
      CompiledField.Builder(
        name = "areaContainersConnection",
        type = AreaContainerInterfacesConnection.type
      ).selections(__areaContainersConnection).build(),
      CompiledField.Builder(
        name = "metadata",
        type = PageMetadata.type
      ).selections(__metadata).build()
  )

  /**
   * The id argument is not a literal. CompiledVariable refers to the operation variable id, and
   * its value is taken from the query's variables when the selection is resolved; for example, id
   * = "abc" selects getLivePage(id: "abc"). The DetailPage result itself is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "getLivePage",
        type = DetailPage.type
      ).arguments(listOf(
            CompiledArgument.Builder(
              Query.__getLivePage_id
            ).value(CompiledVariable("id")).build()
          )).selections(__getLivePage).build()
  )
}
