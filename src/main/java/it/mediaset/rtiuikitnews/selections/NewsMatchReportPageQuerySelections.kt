/*
 * Describes the field tree that the match report page query reads under getMatchesReportsPage, as
 * Apollo compiled selections. The runtime walks this tree to parse and cache the response. Field
 * for field, the page selection is the same as the live page query's: only the root field name and
 * its argument definition differ. __root ties the field to the operation variable id. The private
 * lists below feed __getMatchesReportsPage, which feeds __root, and most of them hand their fields
 * to shared news or core fragment selections.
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
 * Property order is significant. Each list reads the lists declared before it while the object is
 * being initialised, so moving a child list below its parent would leave a null in the parent's
 * selections.
 */
public object NewsMatchReportPageQuerySelections {
  /**
   * The link to the parent page. The fragment applies only when the returned __typename is
   * VisualLink, and that check is why __typename is selected here.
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
   * The advertising context has no fragment. It lists adUnit, pageUrl, advSiteSection and
   * fwCallSignSuffix directly, each nullable.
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
   * Analytics data is read through the core AnalyticsContextFragment, which has a single possible
   * type, so it applies whenever the object is present.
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
        selections(AnalyticsContextFragmentSelections.__root)
      }.build()
  )

  /**
   * dataSource is selected through the Item interface. The response's __typename picks the
   * concrete type from these 29 names; for example, a MatchItem still receives the
   * NewsDataSourceFragment fields because MatchItem is listed.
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

  /**
   * Area containers for the page come through NewsAreaConnectionFragment, which applies only to an
   * AreaContainerInterfacesConnection.
   */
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
   * Four concrete metadata types can fill this field, and all of them share the
   * NewsMetadataFragment selection.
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
   * Fields of the report page. id is a non-null GraphQLID and dataSource a non-null Item. title,
   * type, lastModified, url and the nested objects are all nullable, and each object field reuses
   * a list defined above.
   */
  private val __getMatchesReportsPage: List<CompiledSelection> = listOf(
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
   * Entry point of the match report query. The argument definition comes from
   * Query.__getMatchesReportsPage_id, and its value is the operation variable id. The result is
   * resolved per request from the variables passed with the query.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "getMatchesReportsPage",
        type = DetailPage.type
      ).arguments(listOf(
            CompiledArgument.Builder(
              Query.__getMatchesReportsPage_id
            ).value(CompiledVariable("id")).build()
          )).selections(__getMatchesReportsPage).build()
  )
}
