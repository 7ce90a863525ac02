/*
 * Describes, as Apollo compiled selections, the shape of a getPlayRequestData query result: every
 * field requested, its GraphQL type and nullability, and which fragment fields apply to which
 * concrete type. Each private list is one nested selection set, and each parent picks it up
 * through selections(). This builds a tree that ends in the public __root. Object properties
 * initialize in declaration order, so every child list must be declared above the parent that uses
 * it; a parent placed above its child would read the child as null. The nested __typename fields
 * let Apollo decide which type-conditioned fragment applies to each object.
 */
package it.mediaset.rtiuikitcore.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.type.AdditionalAdvSlot
import it.mediaset.rtiuikitcore.type.AdditionalAdvSlotType
import it.mediaset.rtiuikitcore.type.AdvData
import it.mediaset.rtiuikitcore.type.AdvDataContext
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.EngineParamsUnion
import it.mediaset.rtiuikitcore.type.GPTSizeUnion
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLInt
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.ItemAdvContext
import it.mediaset.rtiuikitcore.type.KeyValueParam
import it.mediaset.rtiuikitcore.type.MediaAnalyticsContext
import it.mediaset.rtiuikitcore.type.MediaInfo
import it.mediaset.rtiuikitcore.type.PlayRequestData
import it.mediaset.rtiuikitcore.type.Query

/**
 * Holds no mutable state; every list is built once when the object is first accessed and is shared
 * after that.
 */
object PlayRequestDataQuerySelections {
  /**
   * Ad-context fields read under a VideoItem. They match advContextStation field for field but are
   * a separate list, so editing one branch leaves the other unchanged.
   */
  private val advContextVideo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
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
   * Applies only when the content's __typename is VideoItem. Inside that branch guid is non-null,
   * while advContext and its fields may still be absent.
   */
  private val onVideoItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "guid",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "advContext",
          type = ItemAdvContext.type
      ).selections(advContextVideo).build()
  )

  /**
   * Ad-context fields for the StationItem branch, with the same three fields as the video branch.
   */
  private val advContextStation: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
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
   * Applies only when content is a StationItem. Here callSign is the required identifier, in place
   * of guid for videos.
   */
  private val onStationItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "callSign",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "advContext",
          type = ItemAdvContext.type
      ).selections(advContextStation).build()
  )

  /**
   * Any Item yields __typename, id and serviceId. A VideoItem also yields guid and advContext, and
   * a StationItem yields callSign and advContext. An item of any other type returns only the three
   * common fields.
   */
  private val contentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "serviceId",
          type = GraphQLID.type
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "VideoItem",
          possibleTypes = listOf("VideoItem")
      ).selections(onVideoItemSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "StationItem",
          possibleTypes = listOf("StationItem")
      ).selections(onStationItemSelections).build()
  )

  /**
   * The ad-data context pairs the content item with a rule string, and both may be null.
   */
  private val contextSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = Item.type
      ).selections(contentSelections).build(),
      CompiledField.Builder(
          name = "rule",
          type = GraphQLString.type
      ).build()
  )

  /**
   * A fixed ad size always has both dimensions as non-null ints, for example height 250 and width
   * 300.
   */
  private val onGptFixedSizeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "height",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "width",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * A named ad size carries a single required string in place of dimensions.
   */
  private val onGptNamedSizeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each entry of a GPT sizes list is resolved by __typename. For example, "GPTFixedSize" takes
   * height and width, and "GPTNamedSize" takes value.
   */
  private val sizesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "GPTFixedSize",
          possibleTypes = listOf("GPTFixedSize")
      ).selections(onGptFixedSizeSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "GPTNamedSize",
          possibleTypes = listOf("GPTNamedSize")
      ).selections(onGptNamedSizeSelections).build()
  )

  /**
   * Targeting entries are key/value pairs, and both parts are required in every entry. This list
   * has the same shape as custParamsSelections and custParamsAdvDataSelections but is kept
   * separate.
   */
  private val targetingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * GPT engine parameters require iu. The types of sizes and targeting are notNull().list(), so
   * each list as a whole may be missing, but no element inside it can be null.
   */
  private val onGptEngineParamsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "iu",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "sizes",
          type = GPTSizeUnion.type.notNull().list()
      ).selections(sizesSelections).build(),
      CompiledField.Builder(
          name = "targeting",
          type = KeyValueParam.type.notNull().list()
      ).selections(targetingSelections).build()
  )

  /**
   * Custom key/value parameters used inside IMA engine parameters, where both key and value are
   * required.
   */
  private val custParamsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * IMA engine parameters nested inside additional slots. Here only iu is non-null, and
   * descriptionUrl is nullable. In onImaAdvDataSelections descriptionUrl is non-null, so the two
   * IMA shapes are not interchangeable. cuepoints may be absent as a list, but it holds no null
   * ints.
   */
  private val onImaEngineParamsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "iu",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "custParams",
          type = KeyValueParam.type.notNull().list()
      ).selections(custParamsSelections).build(),
      CompiledField.Builder(
          name = "cmsid",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "cuepoints",
          type = GraphQLInt.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "descriptionUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "vid",
          type = GraphQLString.type
      ).build()
  )

  /**
   * engineParams is a union: __typename picks the GPT or the IMA field set. A value of any other
   * member type yields only __typename.
   */
  private val engineParamsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "GPTEngineParams",
          possibleTypes = listOf("GPTEngineParams")
      ).selections(onGptEngineParamsSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "IMAEngineParams",
          possibleTypes = listOf("IMAEngineParams")
      ).selections(onImaEngineParamsSelections).build()
  )

  /**
   * Describes one additional ad slot. Apart from __typename, every field is nullable, including
   * engineParams, whose nested union is resolved through engineParamsSelections.
   */
  private val additionalSlotsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "engine",
          type = AdvEngine.type
      ).build(),
      CompiledField.Builder(
          name = "engineParams",
          type = EngineParamsUnion.type
      ).selections(engineParamsSelections).build(),
      CompiledField.Builder(
          name = "interval",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "pos",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "startTime",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = AdditionalAdvSlotType.type
      ).build()
  )

  /**
   * Key/value pairs for the top-level IMA ad data, with the same shape as the other key/value
   * lists.
   */
  private val custParamsAdvDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Applies only when advData is IMAAdvData, and then descriptionUrl and iu are required.
   * additionalSlots leads to the deepest path in the query: advData, then IMAAdvData,
   * additionalSlots, engineParams, GPTEngineParams, sizes and finally GPTFixedSize.
   */
  private val onImaAdvDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "additionalSlots",
          type = AdditionalAdvSlot.type.notNull().list()
      ).selections(additionalSlotsSelections).build(),
      CompiledField.Builder(
          name = "cmsid",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "custParams",
          type = KeyValueParam.type.notNull().list()
      ).selections(custParamsAdvDataSelections).build(),
      CompiledField.Builder(
          name = "cuepoints",
          type = GraphQLInt.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "descriptionUrl",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "iu",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "pp",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "vid",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "vidD",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Ad data always yields engine as non-null, and may yield context. The IMA-specific fields are
   * added only when __typename is IMAAdvData; any other ad-data type returns just __typename,
   * context and engine.
   */
  private val advDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "context",
          type = AdvDataContext.type
      ).selections(contextSelections).build(),
      CompiledField.Builder(
          name = "engine",
          type = AdvEngine.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "IMAAdvData",
          possibleTypes = listOf("IMAAdvData")
      ).selections(onImaAdvDataSelections).build()
  )

  /**
   * A flat set of analytics attributes, all nullable apart from __typename. availableDate uses the
   * DateTime custom scalar, and genres is a nullable list whose entries are never null.
   */
  private val mediaAnalyticsContextSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "associatedProject",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "auditelClassificationType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "availableDate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "channelName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "comscoreChId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "comscoreChNa",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contentId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contentPublicationDate",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contentRight",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "duration",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "editorialType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "emissionAirChannel",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "emissionAirChannelDescription",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "enrichedTitle",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "episodeId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "episodeNumber",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "esgCluster",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "esgEnabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "genres",
          type = GraphQLString.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "group",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "mediaId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "primaryGenre",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "season",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "seasonNumber",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "series",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "typology",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The fragment's type condition is the ImageUnion union, and its possible types are Image and
   * ImagePlaceholder. Both member types therefore take the field set of
   * ImageFragmentSelections.__root, so changing that shared fragment changes what this query reads
   * for images.
   */
  private val imagesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ImageUnion",
          possibleTypes = listOf("Image", "ImagePlaceholder")
      ).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Fields added only when mediaInfo is a VodInfo. These are timing values, the editorial type and
   * an image list whose elements are non-null.
   */
  private val onVodInfoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "closingCreditsStartTime",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "duration",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "editorialType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "images",
          type = ImageUnion.type.notNull().list()
      ).selections(imagesSelections).build()
  )

  /**
   * Media info always carries the isSuitableForKids flag as a non-null boolean, while the
   * descriptive strings may be null. The VodInfo fragment adds on-demand details by __typename;
   * other MediaInfo types return only the common fields.
   */
  private val mediaInfoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "contentRight",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "eyelet",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "isSuitableForKids",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "rating",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "VodInfo",
          possibleTypes = listOf("VodInfo")
      ).selections(onVodInfoSelections).build()
  )

  /**
   * PlayRequestData exposes three independent objects, ad data, analytics context and media info,
   * and any of them may be null on its own.
   */
  private val getPlayRequestDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "advData",
          type = AdvData.type
      ).selections(advDataSelections).build(),
      CompiledField.Builder(
          name = "mediaAnalyticsContext",
          type = MediaAnalyticsContext.type
      ).selections(mediaAnalyticsContextSelections).build(),
      CompiledField.Builder(
          name = "mediaInfo",
          type = MediaInfo.type
      ).selections(mediaInfoSelections).build()
  )

  /**
   * The single public entry point: the nullable getPlayRequestData field with eight arguments.
   * Each argument's definition comes from the matching Query.__getPlayRequestData_ member, and its
   * value is the operation variable of the same name. That variable is read when the query runs,
   * so a supplied contentId variable fills the contentId argument.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getPlayRequestData",
          type = PlayRequestData.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(Query.__getPlayRequestData_abLabel).value(CompiledVariable("abLabel")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_advRulesVersion).value(CompiledVariable("advRulesVersion")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_contentId).value(CompiledVariable("contentId")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_debug).value(CompiledVariable("debug")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_pageUrl).value(CompiledVariable("pageUrl")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_playerBehavior).value(CompiledVariable("playerBehavior")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_purposesConsentsValues).value(CompiledVariable("purposesConsentsValues")).build(),
              CompiledArgument.Builder(Query.__getPlayRequestData_type).value(CompiledVariable("type")).build()
          )
      ).selections(getPlayRequestDataSelections).build()
  )
}
