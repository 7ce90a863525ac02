/*
 * Describes one GraphQL query for a tag page to the Apollo runtime. The id variable selects the
 * page, and after and first page through the items of its collections. The runtime calls
 * serializeVariables while building the request and adapter() to parse the reply into Data.
 * GetTagPage holds scalar fields plus small wrapper classes, each pairing a __typename with one
 * fragment object. dataSource is the one part whose shape depends on the concrete type returned,
 * and its TagItem-only fields land in onTagItem. The companion's id, document and name must all
 * describe the same operation.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Optional

import it.mediaset.rtiuikitnews.adapter.NewsTagPageQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsTagPageQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.selections.NewsTagPageQuerySelections
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment
import it.mediaset.rtiuikitnews.fragment.NewsLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment

/**
 * Query NewsTagPage: reads the page root field with the variables id, after, first; optional
 * variables left Absent are not sent.
 */
public data class NewsTagPageQuery(
  public val id: String,
  public val after: Optional<String?> = Optional.Absent,
  public val first: Optional<Int?> = Optional.Absent,
) : Query<NewsTagPageQuery.Data> {
  /**
   * Returns the stored id instead of hashing the document at run time. The Apollo client can send
   * it in place of the document when persisted queries are used, so it must stay in step with
   * OPERATION_DOCUMENT.
   */
  public override fun id(): String = OPERATION_ID

  /**
   * The text defines every fragment reachable from the query, including ones used only inside
   * other fragments, such as ColorSchemaFragment under NewsMetadataFragment. A server rejects a
   * document with an undefined fragment spread.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Equal to the name in the document header, because a server given an operation name runs the
   * operation with that name.
   */
  public override fun name(): String = OPERATION_NAME

  /**
   * Writes id and any present optional variables as the request's variables object. Both after and
   * first are Optional and default to Absent, so NewsTagPageQuery(id = "x") sends only id and
   * leaves both out of the request. Optional.Present(null) instead sends an explicit null. id is
   * non-null to match the ID! declared in the document.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the variables adapter object and forwards withDefaultValues as given.
    NewsTagPageQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns a reader for the reply's data object. The false argument selects the non-buffered
   * form, which reads fields from the JSON stream in order rather than first collecting them into
   * a map.
   */
  public override fun adapter(): Adapter<Data> = NewsTagPageQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the field tree for the whole selection, rooted at a field named data of the schema's
   * Query type. Apollo's normalized cache walks this tree, not the document text, when it stores
   * and reads results.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", it.mediaset.rtiuikitcore.type.Query.type)
    // The arguments are carried by the nested selections: id on getTagPage, and after and first on
    // each itemsConnection. The root field therefore gets none.
    builder.selections(NewsTagPageQuerySelections.__root)
    return builder.build()
  }

  /**
   * Its fields are selected one by one rather than through a fragment. pageUrl is typed Any?, so
   * callers get whatever object the response reader produced for that scalar and must check its
   * runtime type.
   */
  public data class AdvContext(
    public val __typename: String,
    public val adUnit: String?,
    public val pageUrl: Any?,
    public val advSiteSection: String?,
    public val fwCallSignSuffix: String?,
  )

  /**
   * Wrapper holding __typename and a non-null AnalyticsContextFragment from the rtiuikitcore
   * package. The fragment is spread unconditionally, so it is present whenever analyticsContext
   * is.
   */
  public data class AnalyticsContext(
    public val __typename: String,
    public val analyticsContextFragment: AnalyticsContextFragment,
  )

  /**
   * Holds the page body. first and after reach it only through the fragment's nested
   * itemsConnection, so every collection on the page receives the same page size and cursor. Each
   * collection reports its own pageInfo with hasNextPage and endCursor.
   */
  public data class AreaContainersConnection(
    public val __typename: String,
    public val newsAreaConnectionFragment: NewsAreaConnectionFragment,
  )

  /**
   * Used only inside RelatedTag. The link fields come from NewsLinkFragment, which is spread
   * unconditionally and so is present whenever cardLink is.
   */
  public data class CardLink(
    public val __typename: String,
    public val newsLinkFragment: NewsLinkFragment,
  )

  /**
   * One element of OnTagItem.content. NewsDataSourceContentFragment is spread on the ItemParagraph
   * interface, and its own type-conditioned parts decide which paragraph or item fields are filled
   * for a given element.
   */
  public data class Content(
    public val __typename: String,
    public val newsDataSourceContentFragment: NewsDataSourceContentFragment,
  )

  /**
   * Top level of the reply. getTagPage is nullable, so a null page still parses, and callers must
   * check it before reading anything else.
   */
  public data class Data(
    public val getTagPage: GetTagPage?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * title is selected for any dataSource type. content and relatedTags are selected only under ...
   * on TagItem and are carried in onTagItem, so onTagItem is expected to be null for any other
   * dataSource type. Check __typename or test onTagItem before using those lists.
   */
  public data class DataSource(
    public val __typename: String,
    public val title: String?,
    public val onTagItem: OnTagItem?,
  )

  /**
   * Only __typename, id and dataSource are non-null. lastModified, url and date are typed Any?, so
   * their runtime type depends on how the response reader handled those scalars, and callers must
   * check it before use. Unlike the search page, this page also carries metadata and dataSource.
   * Because dataSource is non-null, a reply lacking it cannot be represented by this class.
   */
  public data class GetTagPage(
    public val __typename: String,
    public val id: String,
    public val title: String?,
    public val type: PageType?,
    public val lastModified: Any?,
    public val url: Any?,
    public val parentLink: ParentLink?,
    public val date: Any?,
    public val advContext: AdvContext?,
    public val analyticsContext: AnalyticsContext?,
    public val areaContainersConnection: AreaContainersConnection?,
    public val metadata: Metadata?,
    public val dataSource: DataSource,
  )

  /**
   * Wraps NewsMetadataFragment, whose selection covers breadcrumbs, color schema, header and
   * navigation items. Its navigation items nest sub-items three levels deep in the document, so
   * any deeper levels are not fetched.
   */
  public data class Metadata(
    public val __typename: String,
    public val newsMetadataFragment: NewsMetadataFragment,
  )

  /**
   * Filled only for a TagItem data source. Each list is nullable as a whole, so an absent list and
   * an empty list are different values here.
   */
  public data class OnTagItem(
    public val content: List<Content>?,
    public val relatedTags: List<RelatedTag>?,
  )

  /**
   * Wrapper for parentLink. NewsVisualLinkFragment is spread unconditionally, so it is non-null
   * whenever parentLink is present.
   */
  public data class ParentLink(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  )

  /**
   * One related tag: its title plus an optional cardLink, whose link data lives in the
   * NewsLinkFragment inside CardLink.
   */
  public data class RelatedTag(
    public val __typename: String,
    public val title: String?,
    public val cardLink: CardLink?,
  )

  /**
   * Inside the document, ${'$'} writes a literal dollar sign, so variable references such as $id
   * and $after reach the server as GraphQL variables instead of being read as Kotlin string
   * templates.
   */
  public companion object {
    /**
     * Stored value tied to the exact document text. Editing OPERATION_DOCUMENT without updating
     * this value would make a server that resolves operations by id run something other than what
     * document() returns.
     */
    public const val OPERATION_ID: String =
        "807e01ffbc1dffa9000d8cf75998427fb08ba026ceb548ca017b383935e79fff"

    /**
     * The minified document sent to the server; OPERATION_ID is its SHA-256.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query NewsTagPage(${'$'}id: ID!, ${'$'}after: String, ${'$'}first: Int) { getTagPage(id: ${'$'}id) { __typename id title type lastModified url parentLink { __typename ...NewsVisualLinkFragment } date advContext { __typename adUnit pageUrl advSiteSection fwCallSignSuffix } analyticsContext { __typename ...AnalyticsContextFragment } areaContainersConnection { __typename ...NewsAreaConnectionFragment } metadata { __typename ...NewsMetadataFragment } dataSource { __typename title ... on TagItem { content { __typename ...NewsDataSourceContentFragment } relatedTags { __typename title cardLink { __typename ...NewsLinkFragment } } } } } }  fragment AnalyticsContextFragment on AnalyticsContext { __typename advSiteSection authorName brand pageCategory pageSubcategory contentCategory contentGenres contentGroup contentId contentPublicationDate contentSubcategory contentType contentTypology factory id pageId pageSection pageSubsection pageSubsubsection pageTitle pageType pageUrl publishDate section subType subsection title type url }  fragment NewsAreaConnectionFragment on AreaContainerInterfacesConnection { __typename areaContainers { __typename id attributes { __typename layout } ... on AreaContainer { areas { __typename sections { __typename id title attributes { __typename ...NewsBaseSectionAttributesFragment } ctas { __typename ...NewsVisualLinkFragment } images { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } ... on PlaceholderSection { __typename ...NewsPlaceHolderSectionFragment } ... on Section { collections { __typename id title description attributes { __typename ...NewsBaseCollectionAttributesFragment } brandReference link { __typename ...NewsLinkFragment } itemsConnection(after: ${'$'}after, first: ${'$'}first) { __typename ...NewsItemsConnectionFragment } } } } } } } }  fragment NewsDataSourceContentFragment on ItemParagraph { __typename ... on DocumentParagraph { label documentUrl: url } ... on IndexParagraph { title items { __typename ...NewsVisualLinkFragment } } ... on HtmlParagraph { title titleInline html image { __typename ...ImageFragment ... on Image { caption agency } ... on ImagePlaceholder { caption agency } } imagePlacement } ... on WebViewParagraph { height html baseUrl } ... on GalleryItem { id serviceId title url gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } eyelet description galleryType galleryImagesCount variant } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on Image { imageUrl: url imagePreview caption agency } ... on SocialMediaParagraph { baseUrl height html type socialUrl: url } ... on IngredientsListsParagraph { ingredientsLists { title ingredients { name quantity unit } } } ... on QuoteItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on PodcastItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardEyelet cardDate description duration media { __typename publicUrl } subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on ReadMoreParagraph { title items { __typename id serviceId title eyelet date url cardTitle cardText cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } } } ... on PollItem { cardEyelet cardText cardTitle eyelet url cardCtas { __typename ...NewsVisualLinkFragment } title id cardAttributes { __typename ...NewsBaseCardAttributesFragment } cardLink { __typename ...NewsLinkFragment } options { id label media { __typename ...NewsMainMediaFragment } } maximumResponses status } }  fragment NewsLinkFragment on Link { __typename action { __typename ...ActionFragment } value type target referenceType referenceId behavior }  fragment NewsMetadataFragment on PageMetadata { __typename breadcrumbs { __typename ...NewsVisualLinkFragment } colorSchema { __typename ...ColorSchemaFragment } ctaLink { __typename ...LinkFragment } headerNav { __typename hideForChannelRights id items { __typename ...NewsNavItemInterfaceFragment } showForChannelRights showForKids title subtitle subsubtitle attributes { layout variant } } images { __typename ...ImageFragment } navItems { __typename ...NewsNavItemInterfaceFragment } }  fragment NewsVisualLinkFragment on VisualLink { __typename action { __typename ...ActionFragment } value type target label color referenceType referenceId behavior }  fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }  fragment NewsBaseCollectionAttributesFragment on CollectionAttributes { __typename layout template variant flags bgColor textColor themeColor }  fragment NewsBaseSectionAttributesFragment on SectionAttributes { __typename bgColor brandReference flags variant }  fragment NewsItemsConnectionFragment on ItemsConnection { __typename pageInfo { __typename pageCount hasNextPage endCursor context page } items { __typename id serviceId title url cardTitle cardText cardCtas { __typename ...NewsVisualLinkFragment } cardImages { __typename ...ImageFragment } cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } ... on GenericItem { cardDate cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardRelatedItems { __typename cardTitle cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename ...CardPlayerFragment previewTimeout } property } ... on PlaceholderItem { resolverType resolverParams { __typename key value } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } cardEyelet cardPlayer { __typename ...CardPlayerFragment } cardAdditionalTitles { __typename ...NewsVisualLinkFragment } callSign author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on VideoItem { advContext { __typename advSiteSection } cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename ...CardPlayerFragment } cardDate duration guid description author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on GalleryItem { cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate galleryType author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } content { __typename ...NewsDataSourceContentFragment } eyelet mainMedia { __typename ...NewsMainMediaFragment } description galleryType galleryImagesCount specialTag { __typename ...NewsVisualLinkFragment } variant } ... on ArticleItem { articleType serviceId cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardRelatedItems { __typename cardTitle cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on MatchItem { cardCtas { __typename ...NewsVisualLinkFragment } teams { __typename score id title url cardEyelet cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } } ... on QuoteItem { cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on HtmlItem { cardEyelet baseUrl html } ... on PodcastItem { author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardEyelet cardDate description duration subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on RecipeItem { cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate specialTag { __typename ...NewsVisualLinkFragment } } ... on AdvItem { cardEyelet engine engineParams { __typename key value } noConsentFallback { __typename engine engineParams { __typename key value } } } ... on BreakingItem { cardTime } ... on DossierItem { cardDate } ... on PollItem { cardEyelet cardDate date } } }  fragment NewsPlaceHolderSectionFragment on PlaceholderSection { __typename resolverType resolverParams { __typename key value } }  fragment CardPlayerFragment on CardPlayer { __typename guid callSign advContext { __typename advSiteSection fwCallSignSuffix } }  fragment LinkFragment on Link { __typename value type target referenceType referenceId }  fragment NewsBaseCardAttributesFragment on CardAttributes { __typename template variant flags bgColor borderColor textColor brandReference }  fragment NewsMainMediaFragment on ItemMedia { __typename ... on Image { __typename ...ImageFragment } ... on ImagePlaceholder { __typename ...ImageFragment } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardImages { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on GalleryItem { galleryId: id serviceId title gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } eyelet galleryType galleryImagesCount } }  fragment ActionFragment on Action { __typename id params { __typename key value } }  fragment ColorSchemaFragment on ColorSchema { __typename bgColor navBgColor navSecondaryBgColor cardBgColor tabBgColor textColor ctaTextColor mainColor tabFocusColor alertColor }  fragment NewsNavItemInterfaceFragment on NavItemInterface { __typename id title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } selected subItems { __typename id title items { __typename id title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } selected subItems { __typename id title items { __typename id title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } selected ... on NavItem { link { __typename ...NewsLinkFragment } } } } ... on NavItem { link { __typename ...NewsLinkFragment } } } } ... on NavItem { link { __typename ...NewsLinkFragment } } }  fragment NewsLiveUpdateFragment on LiveUpdate { __typename content { __typename ...NewsDataSourceContentFragment } datetime id milestone title }"

    /**
     * Matches the query NewsTagPage header of the document, and is the value name() returns.
     */
    public const val OPERATION_NAME: String = "NewsTagPage"
  }
}
