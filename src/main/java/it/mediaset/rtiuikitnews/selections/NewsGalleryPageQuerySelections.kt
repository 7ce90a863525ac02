/*
 * Describes, as a static tree of Apollo compiled selections, the fields the gallery page query
 * reads; the Apollo runtime walks this tree to map response and cache data to fields. The public
 * __root holds the single getGalleryPage field. Its arguments are bound to the operation variables
 * id and type, and its sub-selections point at the private lists above it. Each nested object list
 * starts with a non-null __typename, which lets the fragment entries inside check the concrete
 * type before their fields apply. Kotlin initializes object properties top to bottom, so every
 * list must be declared before any list that references it.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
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
import com.apollographql.apollo.api.CompiledVariable

object NewsGalleryPageQuerySelections {
  /**
   * Selection for parentLink: the VisualLink fragment adds its fields only when the returned
   * __typename is VisualLink, the sole possible type listed.
   */
  private val __parentLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
            typeCondition = "VisualLink",
            possibleTypes = listOf(
              "VisualLink"
            )
          ).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * The ad context is selected field by field rather than through a fragment, and every field
   * except __typename is nullable.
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
   * The analytics context reuses the shared core fragment selections, which apply when __typename
   * is AnalyticsContext.
   */
  private val __analyticsContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "AnalyticsContext",
          possibleTypes = listOf(
            "AnalyticsContext"
          )
        ).selections(AnalyticsContextFragmentSelections.__root).build()
  )

  /**
   * dataSource is typed by the Item interface, so the fragment lists all 29 concrete item types it
   * may resolve to. For example, an object whose __typename is VideoItem gets the
   * NewsDataSourceFragmentSelections fields, while a type missing from this list would be read
   * with __typename alone.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "Item",
          possibleTypes = listOf(
            "AdvItem",
            "ArticleItem",
            "AuthorItem",
            "BreakingItem",
            "CharacterItem",
            "ContestantItem",
            "DisclaimerItem",
            "DossierItem",
            "GalleryItem",
            "GenericItem",
            "HtmlItem",
            "LandingItem",
            "MatchItem",
            "OptionItem",
            "PickerItem",
            "PlaceholderItem",
            "PodcastItem",
            "PollItem",
            "QrCodeItem",
            "QuoteItem",
            "RecipeItem",
            "SeasonItem",
            "SeriesItem",
            "StaticItem",
            "StationItem",
            "StockItem",
            "TagItem",
            "TeamItem",
            "VideoItem"
          )
        ).selections(NewsDataSourceFragmentSelections.__root).build()
  )

  /**
   * The area containers connection delegates to the news area connection fragment for its single
   * concrete type.
   */
  private val __areaContainersConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "AreaContainerInterfacesConnection",
          possibleTypes = listOf(
            "AreaContainerInterfacesConnection"
          )
        ).selections(NewsAreaConnectionFragmentSelections.__root).build()
  )

  /**
   * metadata is the PageMetadata interface, and the fragment applies to any of its four listed
   * implementations; an object reporting SeriesMetadata, for example, gets the news metadata
   * fields.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "PageMetadata",
          possibleTypes = listOf(
            "GenericMetadata",
            "SeriesMetadata",
            "StationMetadata",
            "VideoMetadata"
          )
        ).selections(NewsMetadataFragmentSelections.__root).build()
  )

  /**
   * Fields of the returned detail page. Besides __typename, id is the only non-null scalar and
   * dataSource the only non-null object, so a page missing either one breaks the non-null typing
   * declared here. Every nested list referenced below is declared above, so it is already
   * initialized when this list is built.
   */
  private val __getGalleryPage: List<CompiledSelection> = listOf(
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
   * getGalleryPage is the entry point of the operation. Its id and type arguments are bound with
   * CompiledVariable, so their values are looked up in the operation's variables at run time
   * rather than fixed here. DetailPage.type is not wrapped in notNull, so the page itself may be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "getGalleryPage",
          type = DetailPage.type
        ).arguments(
          listOf(
            CompiledArgument.Builder(Query.__getGalleryPage_id).value(CompiledVariable("id")).build(),
            CompiledArgument.Builder(Query.__getGalleryPage_type).value(CompiledVariable("type")).build()
          )
        ).selections(__getGalleryPage).build()
  )
}
