/*
 * Describes the getContestantPage query as a tree of Apollo compiled selections. The root field
 * takes the "id" variable and returns a detail page with scalar fields and six nested objects.
 * Each nested object has its own private selection list, and __getContestantPage attaches those
 * lists as sub-selections. Most nested lists hold only __typename plus a fragment spread whose
 * fields come from shared fragment selection objects. The lists are built once when the object
 * initializes and are only read after that.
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
 * Property initializers in this object run from top to bottom, so each child list must be declared
 * above the list that uses it, or the parent would capture null. The public __root binds the
 * argument Query.__getContestantPage_id to the operation variable named "id", so callers must
 * supply the variable under exactly that name.
 */
public object NewsContestantPageQuerySelections {
  /**
   * __typename is requested non-null at every level so the concrete type name can be matched
   * against a fragment's possibleTypes. Here the only candidate is VisualLink, so a present
   * parentLink always receives the shared visual-link fields.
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
   * advContext lists its fields inline instead of spreading a fragment. Adding an ad field
   * therefore means editing this list and its counterpart in the dossier query. All four fields
   * besides __typename are nullable.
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
   * Analytics fields are defined in the core AnalyticsContextFragmentSelections, so changes belong
   * there, not in this list.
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
   * dataSource is typed by the Item interface, so the spread names all 29 concrete item types it
   * may resolve to. For example, __typename "VideoItem" matches and receives the
   * NewsDataSourceFragmentSelections fields. A type name missing from this list matches no
   * fragment and yields only __typename.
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
   * This follows the same typename-plus-fragment pattern, and the connection's fields live in
   * NewsAreaConnectionFragmentSelections.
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
   * The fragment applies only to the four listed concrete metadata types, so any other metadata
   * type returns just its __typename.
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
   * Only id and dataSource are declared non-null here. Every other page field, including each
   * nested object, may be null. Each object field attaches one of the lists above through
   * selections().
   */
  private val __getContestantPage: List<CompiledSelection> = listOf(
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

  // getContestantPage field with its "id" argument and the selections above
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "getContestantPage",
      type = DetailPage.type
    ).arguments(listOf(CompiledArgument.Builder(Query.__getContestantPage_id).value(CompiledVariable("id")).build())).selections(__getContestantPage).build())
}
