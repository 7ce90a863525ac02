/*
 * Describes one GraphQL query for a search page to the Apollo runtime. The constructor holds the
 * variables, and the overrides give the runtime the operation id, the document text, the name, a
 * variables writer, a response reader and the field tree of the selection. The runtime calls
 * serializeVariables while building the request and adapter() while parsing the reply into the
 * nested Data, GetSearchPage and wrapper classes. Those wrappers pair a __typename with one
 * fragment object, so most page content is reached through the fragment classes rather than
 * through fields here. The companion's id, document and name must all describe the same operation.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Optional

import it.mediaset.rtiuikitnews.adapter.NewsSearchPageQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsSearchPageQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.selections.NewsSearchPageQuerySelections
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment

/**
 * Query NewsSearchPage: reads the page root field with the variables channel, property, query,
 * uxReference, variant, first, after; optional variables left Absent are not sent.
 */
public data class NewsSearchPageQuery(
  public val channel: String?,
  public val property: String?,
  public val query: String?,
  public val uxReference: String,
  public val variant: String?,
  public val first: Int?,
  public val after: Optional<String?> = Optional.Absent,
) : Query<NewsSearchPageQuery.Data> {
  /**
   * Returns the stored id instead of computing it, so the id is only valid while
   * OPERATION_DOCUMENT stays unchanged. The Apollo client can send this id in place of the
   * document when persisted queries are used.
   */
  public override fun id(): String = OPERATION_ID

  /**
   * The text defines every fragment the query spreads, including those used only inside other
   * fragments, because a GraphQL server rejects a document that references a fragment it does not
   * define.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the name after the query keyword in the document, because a server that receives an
   * operation name runs the operation with that name.
   */
  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the constructor's values as the request's variables object. Only after is an Optional.
   * Left as Optional.Absent it is left out of the request, while Optional.Present(null) sends an
   * explicit null. channel, property, query, variant and first are plain nullable values, so their
   * type has no such distinction. uxReference is non-null to match the String! declared in the
   * document.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter is a separate object, so this class holds no serialization logic of
    // its own; withDefaultValues is forwarded unchanged.
    NewsSearchPageQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Builds a reader for the reply's data object on each call. The false argument selects the
   * non-buffered form, which reads fields from the JSON stream in order instead of first
   * collecting them into a map.
   */
  public override fun adapter(): Adapter<Data> = NewsSearchPageQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the selection as a CompiledField tree rooted at a field named data of the schema's
   * Query type. Apollo's normalized cache walks this tree, not the document text, when it stores
   * and reads results.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", it.mediaset.rtiuikitcore.type.Query.type)
    // The query's arguments belong to the nested getSearchPage and itemsConnection fields inside
    // these selections, so the root field itself gets none.
    builder.selections(NewsSearchPageQuerySelections.__root)
    return builder.build()
  }

  /**
   * Top level of the reply. getSearchPage is nullable, so a reply whose page field is null still
   * parses, and callers must check it before reading any page content.
   */
  public data class Data(
    public val getSearchPage: GetSearchPage?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Only __typename and id are non-null, and every other field can be null on its own. type uses
   * the PageType enum imported from the rtiuikitcore package. The page body is in
   * areaContainersConnection, while parentLink, advContext and analyticsContext sit beside it.
   */
  public data class GetSearchPage(
    public val __typename: String,
    public val id: String,
    public val type: PageType?,
    public val option: String?,
    public val title: String?,
    public val parentLink: ParentLink?,
    public val advContext: AdvContext?,
    public val analyticsContext: AnalyticsContext?,
    public val areaContainersConnection: AreaContainersConnection?,
  )

  /**
   * Wraps the object selected under parentLink. The fragment spread is unconditional in the
   * document, so newsVisualLinkFragment is non-null whenever parentLink itself is present.
   */
  public data class ParentLink(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  )

  /**
   * The only nested object here whose fields are selected one by one rather than through a
   * fragment. pageUrl is typed Any?, so it holds whatever object the response reader produced for
   * that scalar, and callers must check its runtime type before use.
   */
  public data class AdvContext(
    public val __typename: String,
    public val adUnit: String?,
    public val pageUrl: Any?,
    public val advSiteSection: String?,
    public val fwCallSignSuffix: String?,
  )

  /**
   * Same wrapper pattern as ParentLink: a __typename plus a non-null AnalyticsContextFragment,
   * which comes from the rtiuikitcore package rather than the news package.
   */
  public data class AnalyticsContext(
    public val __typename: String,
    public val analyticsContextFragment: AnalyticsContextFragment,
  )

  /**
   * Entry point to the page body. first and after are applied only through this fragment's nested
   * itemsConnection, not as arguments of getSearchPage. As a result, every collection on the page
   * receives the same page size and cursor, and each collection reports its own pageInfo with
   * hasNextPage and endCursor.
   */
  public data class AreaContainersConnection(
    public val __typename: String,
    public val newsAreaConnectionFragment: NewsAreaConnectionFragment,
  )

  /**
   * Inside the document, ${'$'} writes a literal dollar sign, so variable references such as
   * $after reach the server as GraphQL variables instead of being read as Kotlin string templates.
   * OPERATION_DOCUMENT is a getter rather than a const, but it returns the same text on every
   * call.
   */
  public companion object {
    /**
     * Stored value tied to the exact document text. If OPERATION_DOCUMENT is edited without
     * updating this value, a server that resolves operations by id would run text other than what
     * document() returns.
     */
    public const val OPERATION_ID: String =
        "f8da0309ea68074bf3475909ceaca7607cbf6063a1821ee4699d7669d3eddacb"

    /**
     * The minified document sent to the server; OPERATION_ID is its SHA-256.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query NewsSearchPage(${'$'}channel: String, ${'$'}property: String, ${'$'}query: String, ${'$'}uxReference: String!, ${'$'}variant: String, ${'$'}first: Int, ${'$'}after: String) { getSearchPage(channel: ${'$'}channel, property: ${'$'}property, query: ${'$'}query, uxReference: ${'$'}uxReference, variant: ${'$'}variant) { __typename id type option title parentLink { __typename ...NewsVisualLinkFragment } advContext { __typename adUnit pageUrl advSiteSection fwCallSignSuffix } analyticsContext { __typename ...AnalyticsContextFragment } areaContainersConnection { __typename ...NewsAreaConnectionFragment } } }  fragment AnalyticsContextFragment on AnalyticsContext { __typename advSiteSection authorName brand pageCategory pageSubcategory contentCategory contentGenres contentGroup contentId contentPublicationDate contentSubcategory contentType contentTypology factory id pageId pageSection pageSubsection pageSubsubsection pageTitle pageType pageUrl publishDate section subType subsection title type url }  fragment NewsAreaConnectionFragment on AreaContainerInterfacesConnection { __typename areaContainers { __typename id attributes { __typename layout } ... on AreaContainer { areas { __typename sections { __typename id title attributes { __typename ...NewsBaseSectionAttributesFragment } ctas { __typename ...NewsVisualLinkFragment } images { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } ... on PlaceholderSection { __typename ...NewsPlaceHolderSectionFragment } ... on Section { collections { __typename id title description attributes { __typename ...NewsBaseCollectionAttributesFragment } brandReference link { __typename ...NewsLinkFragment } itemsConnection(after: ${'$'}after, first: ${'$'}first) { __typename ...NewsItemsConnectionFragment } } } } } } } }  fragment NewsVisualLinkFragment on VisualLink { __typename action { __typename ...ActionFragment } value type target label color referenceType referenceId behavior }  fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }  fragment NewsBaseCollectionAttributesFragment on CollectionAttributes { __typename layout template variant flags bgColor textColor themeColor }  fragment NewsBaseSectionAttributesFragment on SectionAttributes { __typename bgColor brandReference flags variant }  fragment NewsItemsConnectionFragment on ItemsConnection { __typename pageInfo { __typename pageCount hasNextPage endCursor context page } items { __typename id serviceId title url cardTitle cardText cardCtas { __typename ...NewsVisualLinkFragment } cardImages { __typename ...ImageFragment } cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } ... on GenericItem { cardDate cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardRelatedItems { __typename cardTitle cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename ...CardPlayerFragment previewTimeout } property } ... on PlaceholderItem { resolverType resolverParams { __typename key value } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } cardEyelet cardPlayer { __typename ...CardPlayerFragment } cardAdditionalTitles { __typename ...NewsVisualLinkFragment } callSign author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on VideoItem { advContext { __typename advSiteSection } cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename ...CardPlayerFragment } cardDate duration guid description author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on GalleryItem { cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate galleryType author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } content { __typename ...NewsDataSourceContentFragment } eyelet mainMedia { __typename ...NewsMainMediaFragment } description galleryType galleryImagesCount specialTag { __typename ...NewsVisualLinkFragment } variant } ... on ArticleItem { articleType serviceId cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardRelatedItems { __typename cardTitle cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on MatchItem { cardCtas { __typename ...NewsVisualLinkFragment } teams { __typename score id title url cardEyelet cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } } ... on QuoteItem { cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on HtmlItem { cardEyelet baseUrl html } ... on PodcastItem { author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardEyelet cardDate description duration subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on RecipeItem { cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate specialTag { __typename ...NewsVisualLinkFragment } } ... on AdvItem { cardEyelet engine engineParams { __typename key value } noConsentFallback { __typename engine engineParams { __typename key value } } } ... on BreakingItem { cardTime } ... on DossierItem { cardDate } ... on PollItem { cardEyelet cardDate date } } }  fragment NewsLinkFragment on Link { __typename action { __typename ...ActionFragment } value type target referenceType referenceId behavior }  fragment NewsPlaceHolderSectionFragment on PlaceholderSection { __typename resolverType resolverParams { __typename key value } }  fragment ActionFragment on Action { __typename id params { __typename key value } }  fragment CardPlayerFragment on CardPlayer { __typename guid callSign advContext { __typename advSiteSection fwCallSignSuffix } }  fragment LinkFragment on Link { __typename value type target referenceType referenceId }  fragment NewsBaseCardAttributesFragment on CardAttributes { __typename template variant flags bgColor borderColor textColor brandReference }  fragment NewsDataSourceContentFragment on ItemParagraph { __typename ... on DocumentParagraph { label documentUrl: url } ... on IndexParagraph { title items { __typename ...NewsVisualLinkFragment } } ... on HtmlParagraph { title titleInline html image { __typename ...ImageFragment ... on Image { caption agency } ... on ImagePlaceholder { caption agency } } imagePlacement } ... on WebViewParagraph { height html baseUrl } ... on GalleryItem { id serviceId title url gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } eyelet description galleryType galleryImagesCount variant } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on Image { imageUrl: url imagePreview caption agency } ... on SocialMediaParagraph { baseUrl height html type socialUrl: url } ... on IngredientsListsParagraph { ingredientsLists { title ingredients { name quantity unit } } } ... on QuoteItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on PodcastItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardEyelet cardDate description duration media { __typename publicUrl } subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on ReadMoreParagraph { title items { __typename id serviceId title eyelet date url cardTitle cardText cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } } } ... on PollItem { cardEyelet cardText cardTitle eyelet url cardCtas { __typename ...NewsVisualLinkFragment } title id cardAttributes { __typename ...NewsBaseCardAttributesFragment } cardLink { __typename ...NewsLinkFragment } options { id label media { __typename ...NewsMainMediaFragment } } maximumResponses status } }  fragment NewsLiveUpdateFragment on LiveUpdate { __typename content { __typename ...NewsDataSourceContentFragment } datetime id milestone title }  fragment NewsMainMediaFragment on ItemMedia { __typename ... on Image { __typename ...ImageFragment } ... on ImagePlaceholder { __typename ...ImageFragment } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardImages { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on GalleryItem { galleryId: id serviceId title gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } eyelet galleryType galleryImagesCount } }"

    /**
     * Matches the query NewsSearchPage header of the document, and is the value name() returns.
     */
    public const val OPERATION_NAME: String = "NewsSearchPage"
  }
}
