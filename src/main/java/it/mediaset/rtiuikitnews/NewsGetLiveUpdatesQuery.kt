/*
 * Builds the GraphQL query that fetches the live updates for one id, optionally only those after a
 * given `since` value, in the form the Apollo runtime expects. The runtime reads `document()`,
 * `id()` and `name()` to identify the operation and calls `serializeVariables` to write `id` and
 * `since` from this instance. `rootField()` describes the selection tree under the core `Query`
 * type, and `adapter()` turns the response JSON into `Data`. Each returned item keeps its
 * `__typename` next to the fields parsed through `NewsLiveUpdateFragment`.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitnews.adapter.NewsGetLiveUpdatesQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsGetLiveUpdatesQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment
import it.mediaset.rtiuikitnews.selections.NewsGetLiveUpdatesQuerySelections

/**
 * As a data class, two queries with the same `id` and `since` are equal; a null `since` matches
 * the optional `$since: ID` variable in the document, while `id` maps to the required `ID!`.
 */
data class NewsGetLiveUpdatesQuery(
  val id: String,
  val since: String?,
) : Query<NewsGetLiveUpdatesQuery.Data> {
  /**
   * Wraps the generated `Data` adapter with `obj`; the `false` argument selects its unbuffered
   * variant, so parsing depends on the response adapter matching the selections below.
   */
  override fun adapter(): Adapter<Data> = NewsGetLiveUpdatesQuery_ResponseAdapter.Data.obj(false)

  /**
   * Returns the whole operation text, including every fragment it uses, so the server can run it
   * without other definitions.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Builds a new field on each call: a root named "data" typed as the core `Query` type, carrying
   * the generated selections that mirror `OPERATION_DOCUMENT`.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", it.mediaset.rtiuikitcore.type.Query.type)
    builder.selections(NewsGetLiveUpdatesQuerySelections.__root)
    return builder.build()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes `this` as the value, so both variables come from this instance; `withDefaultValues`
    // is forwarded unchanged to the variables adapter.
    NewsGetLiveUpdatesQuery_VariablesAdapter.serializeVariables(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = this,
      withDefaultValues = withDefaultValues,
    )
  }

  /**
   * `getLiveUpdates` is nullable, so a null field in the response stays distinct from an empty
   * list.
   */
  data class Data(
    val getLiveUpdates: List<GetLiveUpdate>?,
  ) : Query.Data

  /**
   * `__typename` holds the concrete GraphQL type of the item, and the fragment object carries the
   * item's own fields.
   */
  data class GetLiveUpdate(
    val __typename: String,
    val newsLiveUpdateFragment: NewsLiveUpdateFragment,
  )

  companion object {
    /**
     * Returned by `id()` and paired with `OPERATION_NAME` and the document text below; it is used
     * as given and is not computed here.
     */
    const val OPERATION_ID: String = "a8d0c7abec44fbe1bdff4f6552e7d5f69bf9440ea235bcaa5f1c18f271b7e42b"
    const val OPERATION_NAME: String = "NewsGetLiveUpdates"
    /**
     * `${'$'}` writes a literal dollar sign, so `$id` and `$since` stay GraphQL variables rather
     * than Kotlin templates. The pieces are joined with spaces into one string. Every fragment
     * reached from `NewsLiveUpdateFragment`, directly or through nesting, has to be defined in
     * this text, or GraphQL rejects the document as using an undefined fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "query NewsGetLiveUpdates(${'$'}id: ID!, ${'$'}since: ID) { getLiveUpdates(id: ${'$'}id, since: ${'$'}since) { __typename ...NewsLiveUpdateFragment } }  "+"fragment ActionFragment on Action { __typename id params { __typename key value } }  "+"fragment NewsVisualLinkFragment on VisualLink { __typename action { __typename ...ActionFragment } value type target label color referenceType referenceId behavior }  "+"fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }  "+"fragment LinkFragment on Link { __typename value type target referenceType referenceId }  "+"fragment CardPlayerFragment on CardPlayer { __typename guid callSign advContext { __typename advSiteSection fwCallSignSuffix } }  "+"fragment NewsLinkFragment on Link { __typename action { __typename ...ActionFragment } value type target referenceType referenceId behavior }  "+"fragment NewsBaseCardAttributesFragment on CardAttributes { __typename template variant flags bgColor borderColor textColor brandReference }  "+"fragment NewsMainMediaFragment on ItemMedia { __typename ... on Image { __typename ...ImageFragment } ... on ImagePlaceholder { __typename ...ImageFragment } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } images { __typename ...ImageFragment } cardImages { __typename ...ImageFragment } cardPlayer { __typename ...CardPlayerFragment } } ... on GalleryItem { galleryId: id serviceId title gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } eyelet galleryType galleryImagesCount } }  "+"fragment NewsDataSourceContentFragment on ItemParagraph { __typename ... on DocumentParagraph { label documentUrl: url } ... on IndexParagraph { title items { __typename ...NewsVisualLinkFragment } } ... on HtmlParagraph { title titleInline html image { __typename ...ImageFragment ... on Image { caption agency } ... on ImagePlaceholder { caption agency } } imagePlacement } ... on WebViewParagraph { height html baseUrl } ... on GalleryItem { id serviceId title url gallery { __typename ...ImageFragment } author { __typename name image { __typename ...ImageFragment } link { __typename ...LinkFragment } } cardBadgeLabel cardPlayer { __typename ...CardPlayerFragment } eyelet description galleryType galleryImagesCount variant } ... on VideoItem { advContext { __typename advSiteSection } guid cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on StationItem { advContext { __typename advSiteSection fwCallSignSuffix } callSign cardImages { __typename ...ImageFragment } title cardLink { __typename ...NewsLinkFragment } } ... on Image { imageUrl: url imagePreview caption agency } ... on SocialMediaParagraph { baseUrl height html type socialUrl: url } ... on IngredientsListsParagraph { ingredientsLists { title ingredients { name quantity unit } } } ... on QuoteItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet quoteAuthor { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } quoteDate quoteLocation } ... on PodcastItem { id serviceId title url cardTitle cardText cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } cardEyelet author { __typename name image { __typename ...ImageFragment } link { __typename ...NewsLinkFragment } } cardEyelet cardDate description duration media { __typename publicUrl } subtitle specialTag { __typename ...NewsVisualLinkFragment } } ... on ReadMoreParagraph { title items { __typename id serviceId title eyelet date url cardTitle cardText cardAdditionalTitles { __typename ...NewsVisualLinkFragment } cardSubtitles { __typename ...NewsVisualLinkFragment } cardLink { __typename ...NewsLinkFragment } cardImages { __typename ...ImageFragment } cardAttributes { __typename ...NewsBaseCardAttributesFragment bgColor bgGradient { __typename startColor endColor angle } } } } ... on PollItem { cardEyelet cardText cardTitle eyelet url cardCtas { __typename ...NewsVisualLinkFragment } title id cardAttributes { __typename ...NewsBaseCardAttributesFragment } cardLink { __typename ...NewsLinkFragment } options { id label media { __typename ...NewsMainMediaFragment } } maximumResponses status } }  "+"fragment NewsLiveUpdateFragment on LiveUpdate { __typename content { __typename ...NewsDataSourceContentFragment } datetime id milestone title }"
  }
}
