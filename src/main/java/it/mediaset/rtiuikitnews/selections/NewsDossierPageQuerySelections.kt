/*
 * Describes the getDossierPage query as nested Apollo compiled selections. A single root field,
 * fed by the "id" variable, returns a detail page. The page list __getDossierPage combines scalar
 * fields with six object fields, and each object field points at its own private list. Most of
 * those lists are a __typename field plus one fragment spread that reuses shared fragment
 * selections. Every list is created once at object initialization and never changed.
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledVariable

/**
 * Kotlin initializes these properties in declaration order, which is why the leaf lists come first
 * and __getDossierPage and __root come last. Reordering them would leave null references in the
 * tree. __root maps Query.__getDossierPage_id to the variable "id", so that name must match the
 * operation's variables.
 */
public object NewsDossierPageQuerySelections {
  /**
   * A non-null __typename at each level lets the runtime decide which fragment spread applies.
   * With VisualLink as the sole possible type, any parentLink object gets the
   * NewsVisualLinkFragmentSelections fields.
   */
  private val __parentLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    // VisualLink fragment spread built from NewsVisualLinkFragmentSelections
    CompiledFragment.Builder(
        typeCondition = "VisualLink",
        possibleTypes = listOf("VisualLink")
      ).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * The fields are written out inline rather than taken from a fragment, so this list must be kept
   * in step by hand with the same list in the contestant query. All fields except __typename are
   * nullable.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "adUnit",
      type = GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "pageUrl",
      type = URL.type
    )
      .build(),
    CompiledField.Builder(
      name = "advSiteSection",
      type = GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "fwCallSignSuffix",
      type = GraphQLString.type
    )
      .build()
  )

  /**
   * The fields are taken from AnalyticsContextFragmentSelections in the core module, and analytics
   * changes belong in that fragment.
   */
  private val __analyticsContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsContext",
      possibleTypes = listOf("AnalyticsContext")
    )
      .selections(AnalyticsContextFragmentSelections.__root)
      .build()
  )

  /**
   * The Item interface can resolve to 29 concrete types, and all of them are listed as
   * possibleTypes. For example, a dataSource with __typename "ArticleItem" gets the
   * NewsDataSourceFragmentSelections fields. A new item type must be added here, or it will carry
   * only __typename.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "Item",
      possibleTypes = listOf("AdvItem", "ArticleItem", "AuthorItem", "BreakingItem", "CharacterItem",
          "ContestantItem", "DisclaimerItem", "DossierItem", "GalleryItem", "GenericItem", "HtmlItem",
          "LandingItem", "MatchItem", "OptionItem", "PickerItem", "PlaceholderItem", "PodcastItem",
          "PollItem", "QrCodeItem", "QuoteItem", "RecipeItem", "SeasonItem", "SeriesItem",
          "StaticItem", "StationItem", "StockItem", "TagItem", "TeamItem", "VideoItem")
    )
      .selections(NewsDataSourceFragmentSelections.__root)
      .build()
  )

  /**
   * This list spreads NewsAreaConnectionFragmentSelections, which holds the connection's actual
   * fields.
   */
  private val __areaContainersConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "AreaContainerInterfacesConnection",
      possibleTypes = listOf("AreaContainerInterfacesConnection")
    )
      .selections(NewsAreaConnectionFragmentSelections.__root)
      .build()
  )

  /**
   * Only GenericMetadata, SeriesMetadata, StationMetadata and VideoMetadata receive the metadata
   * fragment fields. Any other concrete type yields only __typename.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "PageMetadata",
      possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata",
          "VideoMetadata")
    )
      .selections(NewsMetadataFragmentSelections.__root)
      .build()
  )

  /**
   * Among these fields, only id and the Item-typed dataSource are non-null. Each object field
   * takes one of the lists declared above as its sub-selections.
   */
  private val __getDossierPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "type",
      type = PageType.type
    )
      .build(),
    CompiledField.Builder(
      name = "lastModified",
      type = DateTime.type
    )
      .build(),
    CompiledField.Builder(
      name = "url",
      type = URL.type
    )
      .build(),
    CompiledField.Builder(
      name = "parentLink",
      type = VisualLink.type
    )
      .selections(__parentLink)
      .build(),
    CompiledField.Builder(
      name = "advContext",
      type = AdvContext.type
    )
      .selections(__advContext)
      .build(),
    CompiledField.Builder(
      name = "analyticsContext",
      type = AnalyticsContext.type
    )
      .selections(__analyticsContext)
      .build(),
    CompiledField.Builder(
      name = "dataSource",
      type = Item.type.notNull()
    )
      .selections(__dataSource)
      .build(),
    CompiledField.Builder(
      name = "areaContainersConnection",
      type = AreaContainerInterfacesConnection.type
    )
      .selections(__areaContainersConnection)
      .build(),
    CompiledField.Builder(
      name = "metadata",
      type = PageMetadata.type
    )
      .selections(__metadata)
      .build()
  )

  // getDossierPage field with its "id" argument and the selections above
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "getDossierPage",
      type = DetailPage.type
    ).arguments(listOf(CompiledArgument.Builder(Query.__getDossierPage_id).value(CompiledVariable("id")).build())).selections(__getDossierPage).build())
}
