package it.mediaset.rtiuikitnews.selections

import androidx.media3.container.a_2
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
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

/**
 * Selection tree for the article page query, built once when the object loads and shared by every
 * use of the query.
 */
object NewsArticlePageQuerySelections {
  /**
   * Reads the parent link's fields through the shared VisualLink fragment, so any change to that
   * fragment changes what this query selects.
   */
  private val __parentLink: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "VisualLink",
          possibleTypes = listOf("VisualLink")
      ).apply {
        // The fragment applies only when the returned type is "VisualLink", which is the one
        // possible type listed.
        b(
            NewsVisualLinkFragmentSelections.__root
        )
      } .a()
  )

  /**
   * The ad fields are listed inline here, not through a fragment; the author page query keeps its
   * own identical copy, so edit both together.
   */
  private val __advContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledField.Builder(
          name = "adUnit",
          type = GraphQLString.type
      ).b(),
      CompiledField.Builder(
          name = "pageUrl",
          type = URL.type
      ).b(),
      CompiledField.Builder(
          name = "advSiteSection",
          type = GraphQLString.type
      ).b(),
      CompiledField.Builder(
          name = "fwCallSignSuffix",
          type = GraphQLString.type
      ).b()
  )

  private val __analyticsContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "AnalyticsContext",
          possibleTypes = listOf("AnalyticsContext")
      ).apply {
        b(
            AnalyticsContextFragmentSelections.__root
        )
      } .a()
  )

  /**
   * The "Item" fragment applies only to the concrete types listed, so a new Item type must be
   * added to this list before its data source fields are read.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "Item",
          possibleTypes = listOf("AdvItem", "ArticleItem", "AuthorItem",
              "BreakingItem", "CharacterItem", "ContestantItem", "DisclaimerItem", "DossierItem",
              "GalleryItem", "GenericItem", "HtmlItem", "LandingItem", "MatchItem", "OptionItem",
              "PickerItem", "PlaceholderItem", "PodcastItem", "PollItem", "QrCodeItem",
              "QuoteItem", "RecipeItem", "SeasonItem", "SeriesItem", "StaticItem", "StationItem",
              "StockItem", "TagItem", "TeamItem", "VideoItem")
      ).apply {
        b(
            NewsDataSourceFragmentSelections.__root
        )
      } .a()
  )

  private val __areaContainersConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "AreaContainerInterfacesConnection",
          possibleTypes =
              listOf("AreaContainerInterfacesConnection")
      ).apply {
        b(
            NewsAreaConnectionFragmentSelections.__root
        )
      } .a()
  )

  /**
   * Metadata fields are read only for the four listed PageMetadata types; any other type yields
   * "__typename" alone.
   */
  private val __metadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "PageMetadata",
          possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata",
              "VideoMetadata")
      ).apply {
        b(
            NewsMetadataFragmentSelections.__root
        )
      } .a()
  )

  /**
   * Each nested object begins with "__typename" so the client can tell which fragment matches the
   * concrete type it receives.
   */
  private val __getArticlePage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledField.Builder(
          name = "id",
          type = CompiledGraphQL.b(GraphQLID.type)
      ).b(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).b(),
      CompiledField.Builder(
          name = "type",
          type = PageType.type
      ).b(),
      CompiledField.Builder(
          name = "lastModified",
          type = DateTime.type
      ).b(),
      CompiledField.Builder(
          name = "url",
          type = URL.type
      ).b(),
      CompiledField.Builder(
          name = "parentLink",
          type = VisualLink.type
      ).apply {
        // Attaches the parent link selections as the sub-selection of this field.
        c(
            __parentLink
        )
      } .b(),
      CompiledField.Builder(
          name = "advContext",
          type = AdvContext.type
      ).apply {
        c(
            __advContext
        )
      } .b(),
      CompiledField.Builder(
          name = "analyticsContext",
          type = AnalyticsContext.type
      ).apply {
        c(
            __analyticsContext
        )
      } .b(),
      CompiledField.Builder(
          name = "dataSource",
          type = CompiledGraphQL.b(Item.type)
      ).apply {
        // dataSource is built with the same wrapper as the non-null id field, so it is expected on
        // every page; that is unlike the other nested fields here.
        c(
            __dataSource
        )
      } .b(),
      CompiledField.Builder(
          name = "areaContainersConnection",
          type = AreaContainerInterfacesConnection.type
      ).apply {
        c(
            __areaContainersConnection
        )
      } .b(),
      CompiledField.Builder(
          name = "metadata",
          type = PageMetadata.type
      ).apply {
        c(
            __metadata
        )
      } .b()
  )

  // Root field "getArticlePage" with its "id" argument and the page selections
  val __root: List<CompiledSelection> = a_2.p(
      "id",
      CompiledArgument.Builder(Query.__getArticlePage_id),
      CompiledField.Builder(
          name = "getArticlePage",
          type = DetailPage.type
      ),
      __getArticlePage
  )
}
