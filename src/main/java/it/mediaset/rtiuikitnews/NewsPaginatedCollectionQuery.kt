/*
 * Describes one GraphQL query that fetches a collection by id, with an optional context, together
 * with one page of its items, in the form the Apollo runtime needs to send the query and decode
 * the answer. An instance holds only the three variables. The runtime takes the operation text, id
 * and name from the companion constants and writes the variables through serializeVariables. It
 * parses the response JSON into the nested Data types through adapter(). rootField() gives the
 * root field and its selection tree, which describes the same fields as the query text. Attributes
 * and ItemsConnection each pair a __typename with a fragment object holding the selected fields.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitnews.adapter.NewsPaginatedCollectionQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsPaginatedCollectionQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.fragment.NewsBaseCollectionAttributesFragment
import it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment
import it.mediaset.rtiuikitnews.selections.NewsPaginatedCollectionQuerySelections

/**
 * Holds the query variables: id is required, matching the ID! type in the document, while context
 * and page may be null. context is sent to getCollection and page only to itemsConnection, so
 * different pages of the same collection share id and context. As a data class, two queries with
 * equal id, context and page are equal and have equal hash codes.
 */
data class NewsPaginatedCollectionQuery(
  public val id: String,
  public val context: String?,
  public val page: Int?
) : Query<NewsPaginatedCollectionQuery.Data> {

  /**
   * Returns the same constant for every instance, whatever id, context and page hold, so only the
   * serialized variables tell two requests for this operation apart.
   */
  public override fun id(): String = OPERATION_ID

  /**
   * The returned text defines every fragment it spreads, including the nested ones such as
   * ImageFragment and ActionFragment. The server can only resolve a spread like
   * ...NewsItemsConnectionFragment if its definition is in this same string.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must match the operation name written after the query keyword in OPERATION_DOCUMENT, which is
   * NewsPaginatedCollection.
   */
  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the variables adapter, which reads id, context and page from it.
    // withDefaultValues is forwarded unchanged, so the adapter decides how default or null values
    // are written.
    NewsPaginatedCollectionQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Wraps the Data response adapter with Apollo's obj helper so that it reads the JSON object
   * under the response's data key. Any change to the Data classes below has to be matched in
   * NewsPaginatedCollectionQuery_ResponseAdapter.
   */
  public override fun adapter(): Adapter<Data> =
      NewsPaginatedCollectionQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
  	// The root field is always named data and typed with the shared schema Query type from the
  	// core module, not with this class.
  	val builder = CompiledField.Builder("data",
        it.mediaset.rtiuikitcore.type.Query.type)
    // The selection tree comes from NewsPaginatedCollectionQuerySelections, not from
    // OPERATION_DOCUMENT. When fields are added to or removed from the document, __root must be
    // changed to describe the same fields.
    builder.selections(NewsPaginatedCollectionQuerySelections.__root)
    return builder.build()
  }

  /**
   * getCollection is nullable, so callers must handle a response where the collection field is
   * null, for example an id the server does not resolve.
   */
  public data class Data(
    public val getCollection: GetCollection?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Only __typename is non-null, because the document always selects it. id, attributes and
   * itemsConnection may each be null on their own. itemsConnection holds only the page chosen by
   * the query's page variable.
   */
  public data class GetCollection(
    public val __typename: String,
    public val id: String?,
    public val attributes: Attributes?,
    public val itemsConnection: ItemsConnection?,
  )

  /**
   * The fragment object is non-null even though it comes from a spread.
   * NewsBaseCollectionAttributesFragment is declared on CollectionAttributes, so its fields are
   * read from the same attributes JSON object as __typename.
   */
  public data class Attributes(
    public val __typename: String,
    public val newsBaseCollectionAttributesFragment: NewsBaseCollectionAttributesFragment,
  )

  /**
   * As with Attributes, the fragment is read from the same itemsConnection object. It carries
   * pageInfo, with hasNextPage and page, which a caller can use to choose the page for the next
   * query.
   */
  public data class ItemsConnection(
    public val __typename: String,
    public val newsItemsConnectionFragment: NewsItemsConnectionFragment,
  )

  public companion object {
    /**
     * A fixed string returned by id(); it is not computed from the document here, so it is kept as
     * written.
     */
    public const val OPERATION_ID: String =
        "9480e37d9cd036108efca7a4408c86aab4188771afbea6edf6727342edd56ec1"

    /**
     * A getter rather than a constant, so the string is built again on each access. Each ${'$'}
     * inserts a literal dollar sign, so ${'$'}id becomes $id in the GraphQL text instead of a
     * Kotlin template reading a property. The item type cases under NewsItemsConnectionFragment
     * decide which fields each item type carries in the response.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query NewsPaginatedCollection(${'$'}id: ID!, ${'$'}context: String, ${'$'}page: Int) { getCollection(id: ${'$'}id, context: ${'$'}context) { __typename id attributes { __typename ...NewsBaseCollectionAttributesFragment } itemsConnection(page: ${'$'}page) { __typename ...NewsItemsConnectionFragment } } }  fragment NewsBaseCollectionAttributesFragment on CollectionAttributes { __typename layout template variant flags bgColor textColor themeColor }  fragment ActionFragment on Action { __typename id params { __typename key value } }  fragment NewsVisualLinkFragment on VisualLink { __typename action { __typename ...ActionFragment } value type target label color referenceType referenceId behavior }  fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }  fragment NewsLinkFragment on Link { __typename action { __typename ...ActionFragment } value type target referenceType referenceId behavior }  fragment NewsBaseCardAttributesFragment on CardAttributes { __typename template variant flags bgColor borderColor textColor brandReference }  fragment LinkFragment on Link { __typename value type target referenceType referenceId }  fragment CardPlayerFragment on CardPlayer { __typename guid callSign advContext { __typename advSiteSection fwCallSignSuffix } }  fragment NewsMainMediaFragment on ItemMedia { __typename ... on Image { __typename ...ImageFragment } ... on ImagePlaceholder { __typename ...ImageFragment } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardImages { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on GalleryItem { galleryId: id serviceId title gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } eyelet galleryType galleryImagesCount } }  fragment NewsDataSourceContentFragment on ItemParagraph { __typename ... on DocumentParagraph { label documentUrl: url } ... on IndexParagraph { title items { __typename ...NewsVisualLinkFragment } } ... on HtmlParagraph { title titleInline html image { __typename ...ImageFragment ... on Image { caption agency } ... on ImagePlaceholder { caption agency } } imagePlacement } ... on WebViewParagraph { height html baseUrl } ... on GalleryItem { id serviceId title url gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } eyelet description galleryType galleryImagesCount variant } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on Image { imageUrl: url imagePreview caption agency } ... on SocialMediaParagraph { baseUrl height html type socialUrl: url } ... on IngredientsListsParagraph { ingredientsLists { title ingredients { name quantity unit } } } ... on QuoteItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on PodcastItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardEyelet cardDate description duration media { __typename publicUrl } subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on ReadMoreParagraph { title items { __typename id serviceId title eyelet date url cardTitle cardText cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } } } ... on PollItem { cardEyelet cardText cardTitle eyelet url cardCtas { __typename ...NewsVisualLinkFragment } title id cardAttributes { __typename ...NewsBaseCardAttributesFragment } cardLink { __typename ...NewsLinkFragment } options { id label media { __typename ...NewsMainMediaFragment } } maximumResponses status } }  fragment NewsLiveUpdateFragment on LiveUpdate { __typename content { __typename ...NewsDataSourceContentFragment } datetime id milestone title }  fragment NewsItemsConnectionFragment on ItemsConnection { __typename pageInfo { __typename pageCount hasNextPage endCursor context page } items { __typename id serviceId title url cardTitle cardText cardCtas { __typename ...NewsVisualLinkFragment } cardImages { __typename ...ImageFragment } cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } ... on GenericItem { cardDate cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardRelatedItems { __typename cardTitle cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename ...CardPlayerFragment previewTimeout } property } ... on PlaceholderItem { resolverType resolverParams { __typename key value } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } cardEyelet cardPlayer { __typename ...CardPlayerFragment } cardAdditionalTitles { __typename ...NewsVisualLinkFragment } callSign author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on VideoItem { advContext { __typename advSiteSection } cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename ...CardPlayerFragment } cardDate duration guid description author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on GalleryItem { cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate galleryType author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } content { __typename ...NewsDataSourceContentFragment } eyelet mainMedia { __typename ...NewsMainMediaFragment } description galleryType galleryImagesCount specialTag { __typename ...NewsVisualLinkFragment } variant } ... on ArticleItem { articleType serviceId cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardRelatedItems { __typename cardTitle cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } cardLiveUpdates { __typename ...NewsLiveUpdateFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } specialTag { __typename ...NewsVisualLinkFragment } } ... on MatchItem { cardCtas { __typename ...NewsVisualLinkFragment } teams { __typename score id title url cardEyelet cardImages { __typename ...ImageFragment } cardLink { __typename ...LinkFragment } } } ... on QuoteItem { cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on HtmlItem { cardEyelet baseUrl html } ... on PodcastItem { author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardEyelet cardDate description duration subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on RecipeItem { cardEyelet cardBadgeLabel cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardPlayer { __typename guid callSign advContext { __typename advSiteSection } } cardDate specialTag { __typename ...NewsVisualLinkFragment } } ... on AdvItem { cardEyelet engine engineParams { __typename key value } noConsentFallback { __typename engine engineParams { __typename key value } } } ... on BreakingItem { cardTime } ... on DossierItem { cardDate } ... on PollItem { cardEyelet cardDate date } } }"

    /**
     * Returned by name() and must stay equal to the name inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "NewsPaginatedCollection"
  }
}
