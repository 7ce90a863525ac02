/*
 * Describes, as Apollo compiled selection trees, what the video-page query asks for: the root
 * field getVideoPage, given the operation variable "id", and the fields read from the returned
 * DetailPage. Each private list is the selection set of one nested object, and __getVideoPage
 * attaches them to their fields before __root wraps it. Kotlin initializes object properties in
 * declaration order, so a list must stay above any list that uses it, or it would be read as null.
 * Each set starts with __typename so the parser can tell which concrete type it got and whether a
 * fragment applies.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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

object NewsVideoPageQuerySelections {
    /**
     * Only plain fields here, with no fragment; apart from __typename, all of them are nullable.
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
      ).build(),
    )

    /**
     * The fields come from the core module's shared AnalyticsContext fragment, which applies only
     * when __typename is AnalyticsContext.
     */
    private val __analyticsContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "AnalyticsContext",
        possibleTypes = listOf("AnalyticsContext")
      ).selections(
        it.mediaset.rtiuikitcore.fragment.selections.AnalyticsContextFragmentSelections.__root
      ).build(),
    )

    /**
     * The news data-source fragment applies only when __typename is one of these 29 types, so an
     * Item type missing from this list would get only __typename parsed.
     */
    private val __dataSource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Item",
        possibleTypes = listOf("AdvItem", "ArticleItem", "AuthorItem", "BreakingItem", "CharacterItem", "ContestantItem", "DisclaimerItem", "DossierItem", "GalleryItem", "GenericItem", "HtmlItem", "LandingItem", "MatchItem", "OptionItem", "PickerItem", "PlaceholderItem", "PodcastItem", "PollItem", "QrCodeItem", "QuoteItem", "RecipeItem", "SeasonItem", "SeriesItem", "StaticItem", "StationItem", "StockItem", "TagItem", "TeamItem", "VideoItem")
      ).selections(
        it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceFragmentSelections.__root
      ).build(),
    )

    /**
     * Reuses the news area-connection fragment; its one possible type matches the type condition.
     */
    private val __areaContainersConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "AreaContainerInterfacesConnection",
        possibleTypes = listOf("AreaContainerInterfacesConnection")
      ).selections(
        it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections.__root
      ).build(),
    )

    /**
     * PageMetadata resolves to one of four concrete metadata types, and each gets the same news
     * metadata fragment.
     */
    private val __metadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PageMetadata",
        possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata", "VideoMetadata")
      ).selections(
        it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections.__root
      ).build(),
    )

    /**
     * The parent link is read through the news VisualLink fragment, as other queries in the module
     * do.
     */
    private val __parentLink: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "VisualLink",
        possibleTypes = listOf("VisualLink")
      ).selections(
        it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections.__root
      ).build(),
    )

    /**
     * Scalars come first, then the object fields, each with its own set from above. Only id and
     * dataSource are non-null, so a response missing either should fail to parse, while the other
     * fields may be absent.
     */
    private val __getVideoPage: List<CompiledSelection> = listOf(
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
        __parentLink
      )
      .build(),
      CompiledField.Builder(
        name = "advContext", 
        type = AdvContext.type
      ).selections(
        __advContext
      )
      .build(),
      CompiledField.Builder(
        name = "analyticsContext", 
        type = AnalyticsContext.type
      ).selections(
        __analyticsContext
      )
      .build(),
      CompiledField.Builder(
        name = "dataSource", 
        type = Item.type.notNull()
      ).selections(
        __dataSource
      )
      .build(),
      CompiledField.Builder(
        name = "areaContainersConnection", 
        type = AreaContainerInterfacesConnection.type
      ).selections(
        __areaContainersConnection
      )
      .build(),
      CompiledField.Builder(
        name = "metadata", 
        type = PageMetadata.type
      ).selections(
        __metadata
      )
      .build(),
    )

    /**
     * The only public set. getVideoPage is a nullable DetailPage, and its id argument is bound to
     * the variable named "id", so the operation must declare that variable.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "getVideoPage", 
        type = DetailPage.type
      ).arguments(listOf(
        CompiledArgument.Builder(Query.__getVideoPage_id).value(CompiledVariable("id")).build()
      ))
      .selections(
        __getVideoPage
      )
      .build(),
    )
}
