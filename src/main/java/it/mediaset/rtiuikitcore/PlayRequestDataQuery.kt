/*
 * Describes one GraphQL query, PlayRequestData, which takes a content id, a play request type and
 * optional tuning and consent values, and returns ad data, analytics context and media info. The
 * query object holds the variables, and serializeVariables hands them to
 * PlayRequestDataQuery_VariablesAdapter. adapter() reads the JSON response into the nested Data
 * tree through PlayRequestDataQuery_ResponseAdapter. Nested classes mirror the document's
 * selections one to one. Fields selected inside an inline fragment sit in an onX class that
 * applies only when __typename names that concrete type.
 */
package it.mediaset.rtiuikitcore

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.adapter.PlayRequestDataQuery_ResponseAdapter
import it.mediaset.rtiuikitcore.adapter.PlayRequestDataQuery_VariablesAdapter
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.selections.PlayRequestDataQuerySelections
import it.mediaset.rtiuikitcore.type.AdditionalAdvSlotType
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.PlayRequestType

/**
 * Each constructor property is one query variable of the same name. contentId and type are
 * non-null because the document declares them ID! and PlayRequestType!. pageUrl carries the custom
 * URL scalar and is kept as Any?.
 */
data class PlayRequestDataQuery(
  val abLabel: String?,
  val advRulesVersion: Int?,
  val contentId: String,
  val debug: Boolean?,
  val pageUrl: Any?,
  val playerBehavior: String?,
  val purposesConsentsValues: List<String>?,
  val type: PlayRequestType
) : Query<PlayRequestDataQuery.Data> {
  /**
   * Returns the fixed operation id from the companion, so it stays the same for every instance
   * whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The writer, the scalar adapters and the default-values flag all pass through unchanged, so the
   * JSON variable format is decided entirely by the variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PlayRequestDataQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Wraps the response Data adapter with obj, passing false to its boolean parameter.
   */
  override fun adapter(): Adapter<Data> = PlayRequestDataQuery_ResponseAdapter.Data.obj(
      false)

  /**
   * Describes the response root as a field named data of the schema Query type, carrying the
   * selection tree from PlayRequestDataQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      it.mediaset.rtiuikitcore.type.Query.type
  ).selections(PlayRequestDataQuerySelections.__root).build()

  /**
   * getPlayRequestData is nullable, so a response whose data holds null for that field still
   * yields a Data.
   */
  data class Data(
    val getPlayRequestData: GetPlayRequestData?
  ) : Query.Data

  data class GetPlayRequestData(
    val __typename: String,
    val advData: AdvData?,
    val mediaAnalyticsContext: MediaAnalyticsContext?,
    val mediaInfo: MediaInfo?
  )

  /**
   * onIMAAdvData holds the fields selected under "... on IMAAdvData". The IMA cuepoints,
   * custParams and slots sit there, while engine is read for every ad type.
   */
  data class AdvData(
    val __typename: String,
    val context: Context?,
    val engine: AdvEngine,
    val onIMAAdvData: OnIMAAdvData?
  )

  data class Context(
    val content: Content?,
    val rule: String?
  )

  /**
   * id and serviceId are read for any content type. The VideoItem and StationItem fragments add
   * guid or callSign plus an advContext, so at most the one matching the concrete type applies.
   */
  data class Content(
    val __typename: String,
    val id: String?,
    val serviceId: String?,
    val onVideoItem: OnVideoItem?,
    val onStationItem: OnStationItem?
  )

  data class OnVideoItem(
    val guid: String,
    val advContext: AdvContext?
  )

  data class AdvContext(
    val __typename: String,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
  )

  /**
   * AdvContext1 has the same fields as AdvContext, but it is a separate class because it is
   * selected under the StationItem fragment instead of VideoItem.
   */
  data class OnStationItem(
    val callSign: String,
    val advContext: AdvContext1?
  )

  data class AdvContext1(
    val __typename: String,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
  )

  data class OnIMAAdvData(
    val additionalSlots: List<AdditionalSlot>?,
    val cmsid: String?,
    val custParams: List<CustParam1>?,
    val cuepoints: List<Int>?,
    val descriptionUrl: String,
    val iu: String,
    val pp: String?,
    val vid: String?,
    val vidD: Int?
  )

  /**
   * pos is still in the document's selection, so it is read from responses despite being marked
   * deprecated.
   */
  data class AdditionalSlot(
    val __typename: String,
    val engine: AdvEngine?,
    val engineParams: EngineParams?,
    val interval: Int?,
    @Deprecated(message = "use engineParams targeting")
    val pos: Int?,
    val startTime: Int?,
    val type: AdditionalAdvSlotType?
  )

  /**
   * The GPT and IMA parameter sets are chosen by __typename, just as the ad data itself is.
   */
  data class EngineParams(
    val __typename: String,
    val onGPTEngineParams: OnGPTEngineParams?,
    val onIMAEngineParams: OnIMAEngineParams?
  )

  data class OnGPTEngineParams(
    val iu: String,
    val sizes: List<Size>?,
    val targeting: List<Targeting>?
  )

  /**
   * A GPT size is either fixed, with integer width and height, or named, with a single string
   * value.
   */
  data class Size(
    val __typename: String,
    val onGPTFixedSize: OnGPTFixedSize?,
    val onGPTNamedSize: OnGPTNamedSize?
  )

  data class OnGPTFixedSize(
    val height: Int,
    val width: Int
  )

  data class OnGPTNamedSize(
    val value: String
  )

  data class Targeting(
    val __typename: String,
    val key: String,
    val value: String
  )

  data class OnIMAEngineParams(
    val iu: String,
    val custParams: List<CustParam>?,
    val cmsid: String?,
    val cuepoints: List<Int>?,
    val descriptionUrl: String?,
    val vid: String?
  )

  data class CustParam(
    val __typename: String,
    val key: String,
    val value: String
  )

  /**
   * CustParam1 mirrors CustParam but belongs to the top-level IMA ad data, while CustParam sits
   * under IMAEngineParams.
   */
  data class CustParam1(
    val __typename: String,
    val key: String,
    val value: String
  )

  data class MediaAnalyticsContext(
    val __typename: String,
    val associatedProject: String?,
    val auditelClassificationType: String?,
    val availableDate: Any?,
    val channelName: String?,
    val comscoreChId: String?,
    val comscoreChNa: String?,
    val contentId: String?,
    val contentPublicationDate: String?,
    val contentRight: String?,
    val duration: Int?,
    val editorialType: String?,
    val emissionAirChannel: String?,
    val emissionAirChannelDescription: String?,
    val enrichedTitle: String?,
    val episodeId: String?,
    val episodeNumber: Int?,
    val esgCluster: String?,
    val esgEnabled: Boolean?,
    val genres: List<String>?,
    val group: String?,
    val mediaId: String?,
    val primaryGenre: String?,
    val season: String?,
    val seasonNumber: Int?,
    val series: String?,
    val title: String?,
    val typology: String?
  )

  /**
   * isSuitableForKids is the only non-null field besides __typename. The duration, credits time
   * and images come only through the VodInfo fragment.
   */
  data class MediaInfo(
    val __typename: String,
    val contentRight: String?,
    val description: String?,
    val eyelet: String?,
    val id: String?,
    val isSuitableForKids: Boolean,
    val rating: String?,
    val title: String?,
    val onVodInfo: OnVodInfo?
  )

  data class OnVodInfo(
    val closingCreditsStartTime: Int?,
    val duration: Int?,
    val editorialType: String?,
    val images: List<Image>?
  )

  /**
   * Each image is read through the shared ImageFragment selection instead of listing its fields
   * inline.
   */
  data class Image(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "f2bfe1a280ee6bcb6c1aaf3dd917816e8c55efa134631c64c2f0322a2e420f96"

    const val OPERATION_NAME: String = "PlayRequestData"

    // Built anew on each access. ${'$'} yields a literal dollar sign, since a bare $ would start a
    // Kotlin string template. The ImageFragment definition is appended because the query spreads
    // ...ImageFragment and the document must define every fragment it uses.
    val OPERATION_DOCUMENT: String
      get() =
        ("query PlayRequestData(${'$'}abLabel: String, ${'$'}advRulesVersion: Int, ${'$'}contentId: ID!, ${'$'}debug: Boolean, ${'$'}pageUrl: URL, ${'$'}playerBehavior: String, ${'$'}purposesConsentsValues: [String!], ${'$'}type: PlayRequestType!) { getPlayRequestData(abLabel: ${'$'}abLabel, advRulesVersion: ${'$'}advRulesVersion, contentId: ${'$'}contentId, debug: ${'$'}debug, pageUrl: ${'$'}pageUrl, playerBehavior: ${'$'}playerBehavior, purposesConsentsValues: ${'$'}purposesConsentsValues, type: ${'$'}type) { __typename advData { __typename context { content { __typename id serviceId ... on VideoItem { guid advContext { __typename advSiteSection fwCallSignSuffix } } ... on StationItem { callSign advContext { __typename advSiteSection fwCallSignSuffix } } } rule } engine ... on IMAAdvData { additionalSlots { __typename engine engineParams { __typename ... on GPTEngineParams { iu sizes { __typename ... on GPTFixedSize { height width } ... on GPTNamedSize { value } } targeting { __typename key value } } ... on IMAEngineParams { iu custParams { __typename key value } cmsid cuepoints descriptionUrl vid } } interval pos startTime type } cmsid custParams { __typename key value } cuepoints descriptionUrl iu pp vid vidD } } mediaAnalyticsContext { __typename associatedProject auditelClassificationType availableDate channelName comscoreChId comscoreChNa contentId contentPublicationDate contentRight duration editorialType emissionAirChannel emissionAirChannelDescription enrichedTitle episodeId episodeNumber esgCluster esgEnabled genres group mediaId primaryGenre season seasonNumber series title typology } mediaInfo { __typename contentRight description eyelet id isSuitableForKids rating title ... on VodInfo { closingCreditsStartTime duration editorialType images { __typename ...ImageFragment } } } } }  fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }")
  }
}
