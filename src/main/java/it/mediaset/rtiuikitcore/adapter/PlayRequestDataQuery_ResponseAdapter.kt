/*
 * Converts the JSON response of PlayRequestDataQuery to and from its Kotlin model classes, with
 * one Adapter object per selection set and nested objects reached through the obj(), list() and
 * nullable() wrappers. Reading walks each object's names with selectName, keeps every known value
 * in a local and then builds the model; a required field that was never read makes missingField or
 * check throw. Types with inline fragments or the ImageFragment are read through buffered objects
 * (obj(true)), so that after the first pass reader.rewind() lets the fragment adapter read the
 * same object again for its own names. Writing emits the fields in a fixed order and appends any
 * non-null fragment's fields into the same JSON object.
 */
package it.mediaset.rtiuikitcore.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.PlayRequestDataQuery
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.AdditionalAdvSlotType
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.adapter.AdditionalAdvSlotType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.AdvEngine_ResponseAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds every adapter for the query. Data is the entry point, and the others are reached only
 * through nested fields: GetPlayRequestData leads to AdvData, MediaAnalyticsContext and MediaInfo,
 * and those lead on to the deeper types. Each object has only its immutable RESPONSE_NAMES, so one
 * instance can serve every call.
 */
@StabilityInferred(parameters = 0)
internal object PlayRequestDataQuery_ResponseAdapter {
  /**
   * Adapter for the top-level data object, which holds a single nullable field.
   */
  @StabilityInferred(parameters = 0)
  object Data : Adapter<PlayRequestDataQuery.Data> {
    /**
     * The index of a name in this list is the number selectName returns for it and the branch it
     * takes in fromJson. Adding or reordering names therefore means renumbering the when branches
     * to match.
     */
    val RESPONSE_NAMES = listOf("getPlayRequestData")

    /**
     * Reads the fields of an object whose opening and closing braces are handled outside this
     * method, because no beginObject or endObject call appears here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.Data {
      // Stays null when the name never appears or when its value is JSON null. Either way Data
      // gets null, because the field is optional.
      var _getPlayRequestData: PlayRequestDataQuery.GetPlayRequestData? = null
      // Each pass reads one known field. A selectName result that has no branch falls to else and
      // ends the loop. If a name occurs twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) streams the nested object without buffering, because GetPlayRequestData
          // never rewinds. nullable() turns a JSON null into a null field.
          0 -> _getPlayRequestData = GetPlayRequestData.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PlayRequestDataQuery.Data(
        getPlayRequestData = _getPlayRequestData
      )
    }

    /**
     * The name is always written. A null getPlayRequestData becomes a JSON null through the
     * nullable wrapper instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.Data
    ) {
      writer.name("getPlayRequestData")
      GetPlayRequestData.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.getPlayRequestData)
    }
  }

  /**
   * Adapter for the getPlayRequestData object. __typename is required here, and advData,
   * mediaAnalyticsContext and mediaInfo are all optional.
   */
  @StabilityInferred(parameters = 0)
  object GetPlayRequestData : Adapter<PlayRequestDataQuery.GetPlayRequestData> {
    val RESPONSE_NAMES = listOf("__typename", "advData", "mediaAnalyticsContext", "mediaInfo")

    /**
     * The four fields may arrive in any order, because each branch only assigns its own local. The
     * model is built only after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.GetPlayRequestData {
      var __typename: String? = null
      var _advData: PlayRequestDataQuery.AdvData? = null
      var _mediaAnalyticsContext: PlayRequestDataQuery.MediaAnalyticsContext? = null
      var _mediaInfo: PlayRequestDataQuery.MediaInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename goes through the non-null StringAdapter. If the name is absent, that is
          // caught below by missingField.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // AdvData is wrapped with obj(true) so its whole object is buffered. AdvData.fromJson
          // calls reader.rewind() to read the IMAAdvData fragment, and that needs the buffered
          // copy.
          1 -> _advData =
              AdvData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // MediaAnalyticsContext has no fragments and never rewinds, so it is streamed with
          // obj(false).
          2 -> _mediaAnalyticsContext =
              MediaAnalyticsContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // MediaInfo rewinds to read its VodInfo fragment, so it must also be buffered with
          // obj(true).
          3 -> _mediaInfo = MediaInfo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when no __typename was read, so a returned GetPlayRequestData always
      // has a type name. The other three fields may still be null.
      return PlayRequestDataQuery.GetPlayRequestData(
        __typename = __typename ?: missingField(reader, "__typename"),
        advData = _advData,
        mediaAnalyticsContext = _mediaAnalyticsContext,
        mediaInfo = _mediaInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.GetPlayRequestData
    ) {
      // Fields are written in RESPONSE_NAMES order. Each nested value goes through the same
      // wrappers as in fromJson, with obj(true) or obj(false) matching, so reading and writing
      // stay symmetric.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advData")
      AdvData.obj(true).nullable().toJson(writer, customScalarAdapters, value.advData)
      writer.name("mediaAnalyticsContext")
      MediaAnalyticsContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.mediaAnalyticsContext)
      writer.name("mediaInfo")
      MediaInfo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mediaInfo)
    }
  }

  /**
   * Adapter for a polymorphic ad-data object: shared fields plus an IMAAdvData inline fragment
   * that is read only when __typename matches.
   */
  @StabilityInferred(parameters = 0)
  object AdvData : Adapter<PlayRequestDataQuery.AdvData> {
    val RESPONSE_NAMES = listOf("__typename", "context", "engine")

    /**
     * Works in two passes over one buffered object. The first pass collects __typename, context
     * and engine. If the type matches, the object is rewound and OnIMAAdvData scans it again for
     * its own nine names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.AdvData {
      var __typename: String? = null
      var _context: PlayRequestDataQuery.Context? = null
      // engine is read without a nullable wrapper, unlike in AdditionalSlot, and it is required by
      // the missingField call in the constructor.
      var _engine: AdvEngine? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Context is streamed with obj(false) because it never rewinds itself. Its own Content
          // child is the part that gets buffered.
          1 -> _context =
              Context.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> _engine = AdvEngine_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when no __typename was read. After this
      // line __typename is smart-cast to a non-null String for the type test and the constructor.
      check(__typename != null) {
        "__typename was not found"
      }

      // Stays null for any type other than IMAAdvData.
      var _onIMAAdvData: PlayRequestDataQuery.OnIMAAdvData? = null
      // Evaluates to true only when __typename is in the listed type set. For example,
      // "IMAAdvData" leads into the fragment read, while any other value leaves onIMAAdvData null.
      // The false-variable and deferred-fragment sets from customScalarAdapters are passed through
      // unchanged.
      if (possibleTypes("IMAAdvData").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves back to the start of the buffered AdvData object. Without it, OnIMAAdvData would
        // begin at the end of the object the first pass already consumed.
        reader.rewind()
        _onIMAAdvData = OnIMAAdvData.fromJson(reader, customScalarAdapters)
      }

      // missingField for engine runs after the fragment read. When engine is absent, the error
      // therefore comes only after the fragment has been parsed.
      return PlayRequestDataQuery.AdvData(
        __typename = __typename,
        context = _context,
        engine = _engine ?: missingField(reader, "engine"),
        onIMAAdvData = _onIMAAdvData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.AdvData
    ) {
      // Shared fields come first. Any fragment fields follow flat in the same object with no extra
      // name or nesting, which is the layout fromJson expects when it reads both from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("context")
      Context.obj(false).nullable().toJson(writer, customScalarAdapters, value.context)
      writer.name("engine")
      AdvEngine_ResponseAdapter.toJson(writer, customScalarAdapters, value.engine)
      // A null fragment writes nothing at all, not a JSON null. So the written object for a
      // non-IMA type has only the three shared fields.
      if (value.onIMAAdvData != null) {
        OnIMAAdvData.toJson(writer, customScalarAdapters, value.onIMAAdvData)
      }
    }
  }

  /**
   * Adapter for the context object. Neither content nor rule is required, and no __typename is
   * requested at this level.
   */
  @StabilityInferred(parameters = 0)
  object Context : Adapter<PlayRequestDataQuery.Context> {
    val RESPONSE_NAMES = listOf("content", "rule")

    /**
     * If the object holds none of the known names, the loop ends on its first pass and the result
     * is Context(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.Context {
      var _content: PlayRequestDataQuery.Content? = null
      var _rule: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Content is buffered with obj(true) because Content.fromJson may rewind for each of its
          // two inline fragments.
          0 -> _content =
              Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _rule = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayRequestDataQuery.Context(
        content = _content,
        rule = _rule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.Context
    ) {
      writer.name("content")
      Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("rule")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rule)
    }
  }

  /**
   * Adapter for a polymorphic content object. It has shared fields plus a VideoItem fragment and a
   * StationItem fragment, each chosen by __typename.
   */
  @StabilityInferred(parameters = 0)
  object Content : Adapter<PlayRequestDataQuery.Content> {
    val RESPONSE_NAMES = listOf("__typename", "id", "serviceId")

    /**
     * Example: for an object with __typename "VideoItem", id and guid, the first pass keeps
     * __typename and id. The VideoItem test then passes, the object is rewound, and OnVideoItem
     * reads guid. The StationItem test fails, so onStationItem stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.Content {
      var __typename: String? = null
      var _id: String? = null
      var _serviceId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is absent, before either type test can run on
      // a null value.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onVideoItem: PlayRequestDataQuery.OnVideoItem? = null
      // Only an exact "VideoItem" type name passes. Because a single __typename cannot equal both
      // listed names, at most one of the two fragments is ever filled.
      if (possibleTypes("VideoItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }

      // This test is independent of the previous one and needs its own rewind, because an earlier
      // fragment read leaves the reader at the end of the object.
      var _onStationItem: PlayRequestDataQuery.OnStationItem? = null
      if (possibleTypes("StationItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onStationItem = OnStationItem.fromJson(reader, customScalarAdapters)
      }

      // id and serviceId are both optional. Only __typename is guaranteed, by the check above.
      return PlayRequestDataQuery.Content(
        __typename = __typename,
        id = _id,
        serviceId = _serviceId,
        onVideoItem = _onVideoItem,
        onStationItem = _onStationItem
      )
    }

    /**
     * Writes the shared fields and then each non-null fragment's fields into the same object.
     * fromJson never fills both fragments, but this method would write both if a caller built such
     * a value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onStationItem != null) {
        OnStationItem.toJson(writer, customScalarAdapters, value.onStationItem)
      }
    }
  }

  /**
   * Reads the StationItem fields from the same Content object the parent already scanned. callSign
   * is required and advContext is optional.
   */
  @StabilityInferred(parameters = 0)
  object OnStationItem : Adapter<PlayRequestDataQuery.OnStationItem> {
    val RESPONSE_NAMES = listOf("callSign", "advContext")

    /**
     * The reader here starts at the first name of the rewound Content object. This adapter keeps
     * only callSign and advContext.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnStationItem {
      var _callSign: String? = null
      var _advContext: PlayRequestDataQuery.AdvContext1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _callSign = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advContext =
              AdvContext1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws through missingField when callSign was absent or could not be read, naming
      // "callSign".
      return PlayRequestDataQuery.OnStationItem(
        callSign = _callSign ?: missingField(reader, "callSign"),
        advContext = _advContext
      )
    }

    /**
     * Writes into the Content object the caller has already opened, so no object is started or
     * ended here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnStationItem
    ) {
      writer.name("callSign")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("advContext")
      AdvContext1.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
    }
  }

  /**
   * Reads the same three names as AdvContext but builds the distinct AdvContext1 model used by
   * OnStationItem. The two adapters are not interchangeable.
   */
  @StabilityInferred(parameters = 0)
  object AdvContext1 : Adapter<PlayRequestDataQuery.AdvContext1> {
    val RESPONSE_NAMES = listOf("__typename", "advSiteSection", "fwCallSignSuffix")

    /**
     * Only __typename is required. advSiteSection and fwCallSignSuffix may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.AdvContext1 {
      var __typename: String? = null
      var _advSiteSection: String? = null
      var _fwCallSignSuffix: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when __typename was absent. The two optional strings pass through
      // unchanged.
      return PlayRequestDataQuery.AdvContext1(
        __typename = __typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection,
        fwCallSignSuffix = _fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.AdvContext1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }
  }

  /**
   * Reads the VideoItem fields from the rewound Content object. guid is required and advContext is
   * optional.
   */
  @StabilityInferred(parameters = 0)
  object OnVideoItem : Adapter<PlayRequestDataQuery.OnVideoItem> {
    val RESPONSE_NAMES = listOf("guid", "advContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnVideoItem {
      var _guid: String? = null
      var _advContext: PlayRequestDataQuery.AdvContext? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advContext =
              AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws through missingField, naming "guid", when no guid was read.
      return PlayRequestDataQuery.OnVideoItem(
        guid = _guid ?: missingField(reader, "guid"),
        advContext = _advContext
      )
    }

    /**
     * Writes guid and advContext into the Content object that the caller opened, after the shared
     * Content fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnVideoItem
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
    }
  }

  /**
   * Builds the AdvContext model used by OnVideoItem from __typename and two optional strings.
   */
  @StabilityInferred(parameters = 0)
  object AdvContext : Adapter<PlayRequestDataQuery.AdvContext> {
    val RESPONSE_NAMES = listOf("__typename", "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.AdvContext {
      var __typename: String? = null
      var _advSiteSection: String? = null
      var _fwCallSignSuffix: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename can make this throw. The other two values may be null.
      return PlayRequestDataQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection,
        fwCallSignSuffix = _fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.AdvContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }
  }

  /**
   * Reads the IMA-specific fields from the rewound AdvData object. descriptionUrl and iu are
   * required, and the other seven are optional.
   */
  @StabilityInferred(parameters = 0)
  object OnIMAAdvData : Adapter<PlayRequestDataQuery.OnIMAAdvData> {
    val RESPONSE_NAMES = listOf("additionalSlots", "cmsid", "custParams", "cuepoints",
        "descriptionUrl", "iu", "pp", "vid", "vidD")

    /**
     * The nine locals start as null and each stays null unless its name is read. A required field
     * left null at the end makes the constructor throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnIMAAdvData {
      var _additionalSlots: List<PlayRequestDataQuery.AdditionalSlot>? = null
      var _cmsid: String? = null
      var _custParams: List<PlayRequestDataQuery.CustParam1>? = null
      var _cuepoints: List<Int>? = null
      var _descriptionUrl: String? = null
      var _iu: String? = null
      var _pp: String? = null
      var _vid: String? = null
      var _vidD: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads an optional JSON array of objects. A JSON null gives a null list, but the
          // elements have no nullable wrapper, so each element must be an object. Elements are
          // streamed with obj(false).
          0 -> _additionalSlots = AdditionalSlot.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _cmsid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _custParams = CustParam1.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          // An array of non-null Ints. For example, [0, 600] gives listOf(0, 600), and a JSON null
          // gives a null list.
          3 -> _cuepoints = IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Required here through the non-null StringAdapter. OnIMAEngineParams reads the same
          // name as nullable.
          4 -> _descriptionUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _iu = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _pp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _vid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _vidD = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments are evaluated in order, so if both descriptionUrl and iu are missing, the
      // exception names descriptionUrl.
      return PlayRequestDataQuery.OnIMAAdvData(
        additionalSlots = _additionalSlots,
        cmsid = _cmsid,
        custParams = _custParams,
        cuepoints = _cuepoints,
        descriptionUrl = _descriptionUrl ?: missingField(reader, "descriptionUrl"),
        iu = _iu ?: missingField(reader, "iu"),
        pp = _pp,
        vid = _vid,
        vidD = _vidD
      )
    }

    /**
     * Writes all nine fields. The optional ones are written as JSON null when absent, so their
     * names are always present in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnIMAAdvData
    ) {
      writer.name("additionalSlots")
      AdditionalSlot.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.additionalSlots)
      writer.name("cmsid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cmsid)
      writer.name("custParams")
      CustParam1.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.custParams)
      writer.name("cuepoints")
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.cuepoints)
      writer.name("descriptionUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.descriptionUrl)
      writer.name("iu")
      StringAdapter.toJson(writer, customScalarAdapters, value.iu)
      writer.name("pp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pp)
      writer.name("vid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vid)
      writer.name("vidD")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.vidD)
    }
  }

  /**
   * Adapter for one element of additionalSlots. Only __typename is required.
   */
  @StabilityInferred(parameters = 0)
  object AdditionalSlot : Adapter<PlayRequestDataQuery.AdditionalSlot> {
    val RESPONSE_NAMES = listOf("__typename", "engine", "engineParams", "interval", "pos",
        "startTime", "type")

    /**
     * Reads up to seven names. engineParams is the only nested object, and it is polymorphic.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.AdditionalSlot {
      var __typename: String? = null
      var _engine: AdvEngine? = null
      var _engineParams: PlayRequestDataQuery.EngineParams? = null
      var _interval: Int? = null
      var _pos: Int? = null
      var _startTime: Int? = null
      var _type: AdditionalAdvSlotType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Here engine has a nullable wrapper, so a null or missing engine is allowed, unlike in
          // AdvData.
          1 -> _engine =
              AdvEngine_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // EngineParams is buffered with obj(true) because its fromJson rewinds for the GPT and
          // IMA fragments.
          2 -> _engineParams = EngineParams.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _interval = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _pos = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _startTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The slot type is an enum read through its own adapter, wrapped so that a JSON null
          // gives null.
          6 -> _type =
              AdditionalAdvSlotType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField for __typename is the only way this method fails once the loop ends. The
      // other six values may be null.
      return PlayRequestDataQuery.AdditionalSlot(
        __typename = __typename ?: missingField(reader, "__typename"),
        engine = _engine,
        engineParams = _engineParams,
        interval = _interval,
        pos = _pos,
        startTime = _startTime,
        type = _type
      )
    }

    /**
     * The write order follows RESPONSE_NAMES. Every nullable value writes JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.AdditionalSlot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("engine")
      AdvEngine_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.engine)
      writer.name("engineParams")
      EngineParams.obj(true).nullable().toJson(writer, customScalarAdapters, value.engineParams)
      writer.name("interval")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.interval)
      writer.name("pos")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pos)
      writer.name("startTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("type")
      AdditionalAdvSlotType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  /**
   * Adapter for polymorphic engine parameters. Only __typename is requested at this level, and all
   * other data comes from the GPTEngineParams or IMAEngineParams fragment.
   */
  @StabilityInferred(parameters = 0)
  object EngineParams : Adapter<PlayRequestDataQuery.EngineParams> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * The first pass reads just __typename. Each matching fragment then rewinds and reads its own
     * names from the same buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.EngineParams {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is absent, so the type tests always get a
      // string.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onGPTEngineParams: PlayRequestDataQuery.OnGPTEngineParams? = null
      // True only for "GPTEngineParams". For example, that type fills onGPTEngineParams and leaves
      // onIMAEngineParams null.
      if (possibleTypes("GPTEngineParams").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGPTEngineParams = OnGPTEngineParams.fromJson(reader, customScalarAdapters)
      }

      var _onIMAEngineParams: PlayRequestDataQuery.OnIMAEngineParams? = null
      // Needs its own rewind because an earlier fragment read may have consumed the object. Only
      // one of the two type names can match a given __typename.
      if (possibleTypes("IMAEngineParams").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onIMAEngineParams = OnIMAEngineParams.fromJson(reader, customScalarAdapters)
      }

      // A __typename matching neither fragment gives an EngineParams whose two fragment fields are
      // both null.
      return PlayRequestDataQuery.EngineParams(
        __typename = __typename,
        onGPTEngineParams = _onGPTEngineParams,
        onIMAEngineParams = _onIMAEngineParams
      )
    }

    /**
     * Writes __typename and then any non-null fragment's fields flat into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.EngineParams
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onGPTEngineParams != null) {
        OnGPTEngineParams.toJson(writer, customScalarAdapters, value.onGPTEngineParams)
      }
      if (value.onIMAEngineParams != null) {
        OnIMAEngineParams.toJson(writer, customScalarAdapters, value.onIMAEngineParams)
      }
    }
  }

  /**
   * Reads the GPT parameter fields from the rewound EngineParams object. iu is required, and sizes
   * and targeting are optional lists.
   */
  @StabilityInferred(parameters = 0)
  object OnGPTEngineParams : Adapter<PlayRequestDataQuery.OnGPTEngineParams> {
    val RESPONSE_NAMES = listOf("iu", "sizes", "targeting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnGPTEngineParams {
      var _iu: String? = null
      var _sizes: List<PlayRequestDataQuery.Size>? = null
      var _targeting: List<PlayRequestDataQuery.Targeting>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _iu = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each Size is buffered with obj(true) because Size.fromJson rewinds to read its fixed
          // or named fragment.
          1 -> _sizes = Size.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Targeting has no fragments, so each element is streamed.
          2 -> _targeting = Targeting.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws through missingField, naming "iu", when iu was not read.
      return PlayRequestDataQuery.OnGPTEngineParams(
        iu = _iu ?: missingField(reader, "iu"),
        sizes = _sizes,
        targeting = _targeting
      )
    }

    /**
     * sizes and targeting are written as JSON null when absent, and as arrays otherwise.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnGPTEngineParams
    ) {
      writer.name("iu")
      StringAdapter.toJson(writer, customScalarAdapters, value.iu)
      writer.name("sizes")
      Size.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sizes)
      writer.name("targeting")
      Targeting.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.targeting)
    }
  }

  /**
   * Adapter for a polymorphic size entry. Only __typename is read directly, and the dimensions or
   * name come from the GPTFixedSize or GPTNamedSize fragment.
   */
  @StabilityInferred(parameters = 0)
  object Size : Adapter<PlayRequestDataQuery.Size> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Example: __typename "GPTFixedSize" with height 250 and width 300 gives onGPTFixedSize =
     * OnGPTFixedSize(250, 300) and onGPTNamedSize = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.Size {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the element has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onGPTFixedSize: PlayRequestDataQuery.OnGPTFixedSize? = null
      // The fixed-size fragment is read only for the exact type name in its set.
      if (possibleTypes("GPTFixedSize").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGPTFixedSize = OnGPTFixedSize.fromJson(reader, customScalarAdapters)
      }

      var _onGPTNamedSize: PlayRequestDataQuery.OnGPTNamedSize? = null
      // Rewinds again so OnGPTNamedSize can scan from the first name. A single type name cannot
      // match both sets.
      if (possibleTypes("GPTNamedSize").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGPTNamedSize = OnGPTNamedSize.fromJson(reader, customScalarAdapters)
      }

      return PlayRequestDataQuery.Size(
        __typename = __typename,
        onGPTFixedSize = _onGPTFixedSize,
        onGPTNamedSize = _onGPTNamedSize
      )
    }

    /**
     * Writes __typename and then the fields of whichever fragment is set, in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.Size
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onGPTFixedSize != null) {
        OnGPTFixedSize.toJson(writer, customScalarAdapters, value.onGPTFixedSize)
      }
      if (value.onGPTNamedSize != null) {
        OnGPTNamedSize.toJson(writer, customScalarAdapters, value.onGPTNamedSize)
      }
    }
  }

  /**
   * Reads the two required dimensions of a fixed size from the rewound Size object.
   */
  @StabilityInferred(parameters = 0)
  object OnGPTFixedSize : Adapter<PlayRequestDataQuery.OnGPTFixedSize> {
    val RESPONSE_NAMES = listOf("height", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnGPTFixedSize {
      var _height: Int? = null
      var _width: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If both are missing, height is evaluated first, so the exception names height.
      return PlayRequestDataQuery.OnGPTFixedSize(
        height = _height ?: missingField(reader, "height"),
        width = _width ?: missingField(reader, "width")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnGPTFixedSize
    ) {
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * Reads the one required value of a named size from the rewound Size object.
   */
  @StabilityInferred(parameters = 0)
  object OnGPTNamedSize : Adapter<PlayRequestDataQuery.OnGPTNamedSize> {
    val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnGPTNamedSize {
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws through missingField, naming "value", when it was not read.
      return PlayRequestDataQuery.OnGPTNamedSize(
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnGPTNamedSize
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for one targeting key-value entry, where all three fields are required.
   */
  @StabilityInferred(parameters = 0)
  object Targeting : Adapter<PlayRequestDataQuery.Targeting> {
    val RESPONSE_NAMES = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.Targeting {
      var __typename: String? = null
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Evaluated in order, so a missing __typename is reported before a missing key or value.
      return PlayRequestDataQuery.Targeting(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.Targeting
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the IMA engine fields from the rewound EngineParams object. Only iu is required, and
   * descriptionUrl is nullable here.
   */
  @StabilityInferred(parameters = 0)
  object OnIMAEngineParams : Adapter<PlayRequestDataQuery.OnIMAEngineParams> {
    val RESPONSE_NAMES = listOf("iu", "custParams", "cmsid", "cuepoints", "descriptionUrl", "vid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnIMAEngineParams {
      var _iu: String? = null
      var _custParams: List<PlayRequestDataQuery.CustParam>? = null
      var _cmsid: String? = null
      var _cuepoints: List<Int>? = null
      var _descriptionUrl: String? = null
      var _vid: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _iu = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses CustParam, not CustParam1. The two adapters build different model classes even
          // though they read the same names.
          1 -> _custParams = CustParam.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _cmsid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cuepoints = IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _descriptionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _vid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws through missingField, naming "iu", when iu was not read. The other five values pass
      // through and may be null.
      return PlayRequestDataQuery.OnIMAEngineParams(
        iu = _iu ?: missingField(reader, "iu"),
        custParams = _custParams,
        cmsid = _cmsid,
        cuepoints = _cuepoints,
        descriptionUrl = _descriptionUrl,
        vid = _vid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnIMAEngineParams
    ) {
      writer.name("iu")
      StringAdapter.toJson(writer, customScalarAdapters, value.iu)
      writer.name("custParams")
      CustParam.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.custParams)
      writer.name("cmsid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cmsid)
      writer.name("cuepoints")
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.cuepoints)
      writer.name("descriptionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionUrl)
      writer.name("vid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vid)
    }
  }

  /**
   * Builds the CustParam model used by OnIMAEngineParams from three required strings.
   */
  @StabilityInferred(parameters = 0)
  object CustParam : Adapter<PlayRequestDataQuery.CustParam> {
    val RESPONSE_NAMES = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.CustParam {
      var __typename: String? = null
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Evaluated in order, so a missing __typename is reported before a missing key or value.
      return PlayRequestDataQuery.CustParam(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.CustParam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the same three required names as CustParam, but builds the CustParam1 model used by
   * OnIMAAdvData.
   */
  @StabilityInferred(parameters = 0)
  object CustParam1 : Adapter<PlayRequestDataQuery.CustParam1> {
    val RESPONSE_NAMES = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.CustParam1 {
      var __typename: String? = null
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in CustParam, the first missing field in __typename, key, value order is the one
      // reported.
      return PlayRequestDataQuery.CustParam1(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.CustParam1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for the analytics context. It holds 28 names, and __typename is the only required one.
   */
  @StabilityInferred(parameters = 0)
  object MediaAnalyticsContext : Adapter<PlayRequestDataQuery.MediaAnalyticsContext> {
    /**
     * Indices run from 0 for __typename to 27 for typology, and each must match its branch number
     * in fromJson.
     */
    val RESPONSE_NAMES = listOf("__typename", "associatedProject", "auditelClassificationType",
        "availableDate", "channelName", "comscoreChId", "comscoreChNa", "contentId",
        "contentPublicationDate", "contentRight", "duration", "editorialType",
        "emissionAirChannel", "emissionAirChannelDescription", "enrichedTitle", "episodeId",
        "episodeNumber", "esgCluster", "esgEnabled", "genres", "group", "mediaId",
        "primaryGenre", "season", "seasonNumber", "series", "title", "typology")

    /**
     * Every field except __typename is read through a nullable adapter, so any of the 27 optional
     * fields may be absent or null without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.MediaAnalyticsContext {
      var __typename: String? = null
      var _associatedProject: String? = null
      var _auditelClassificationType: String? = null
      var _availableDate: Any? = null
      var _channelName: String? = null
      var _comscoreChId: String? = null
      var _comscoreChNa: String? = null
      var _contentId: String? = null
      var _contentPublicationDate: String? = null
      var _contentRight: String? = null
      var _duration: Int? = null
      var _editorialType: String? = null
      var _emissionAirChannel: String? = null
      var _emissionAirChannelDescription: String? = null
      var _enrichedTitle: String? = null
      var _episodeId: String? = null
      var _episodeNumber: Int? = null
      var _esgCluster: String? = null
      var _esgEnabled: Boolean? = null
      var _genres: List<String>? = null
      var _group: String? = null
      var _mediaId: String? = null
      var _primaryGenre: String? = null
      var _season: String? = null
      var _seasonNumber: Int? = null
      var _series: String? = null
      var _title: String? = null
      var _typology: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _associatedProject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _auditelClassificationType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The value is kept as whatever the Any adapter yields from the JSON value, with no date
          // parsing here.
          3 -> _availableDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _channelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _comscoreChId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _comscoreChNa = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _contentPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _contentRight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _editorialType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _emissionAirChannel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _emissionAirChannelDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _enrichedTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _episodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          17 -> _esgCluster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read as a nullable Boolean, so absent and JSON null both give null rather than false.
          18 -> _esgEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list. Elements use the non-null StringAdapter, so each entry
          // must be a string.
          19 -> _genres = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          20 -> _group = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _mediaId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _primaryGenre = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _season = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> _seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          25 -> _series = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> _typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when __typename was absent, and all other fields pass through as read.
      return PlayRequestDataQuery.MediaAnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        associatedProject = _associatedProject,
        auditelClassificationType = _auditelClassificationType,
        availableDate = _availableDate,
        channelName = _channelName,
        comscoreChId = _comscoreChId,
        comscoreChNa = _comscoreChNa,
        contentId = _contentId,
        contentPublicationDate = _contentPublicationDate,
        contentRight = _contentRight,
        duration = _duration,
        editorialType = _editorialType,
        emissionAirChannel = _emissionAirChannel,
        emissionAirChannelDescription = _emissionAirChannelDescription,
        enrichedTitle = _enrichedTitle,
        episodeId = _episodeId,
        episodeNumber = _episodeNumber,
        esgCluster = _esgCluster,
        esgEnabled = _esgEnabled,
        genres = _genres,
        group = _group,
        mediaId = _mediaId,
        primaryGenre = _primaryGenre,
        season = _season,
        seasonNumber = _seasonNumber,
        series = _series,
        title = _title,
        typology = _typology
      )
    }

    /**
     * Writes all 28 names in list order. Absent optional values are written as JSON null, so every
     * name is present in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.MediaAnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("associatedProject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.associatedProject)
      writer.name("auditelClassificationType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.auditelClassificationType)
      writer.name("availableDate")
      // Writes back the raw value held in availableDate through the Any adapter.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.availableDate)
      writer.name("channelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)
      writer.name("comscoreChId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comscoreChId)
      writer.name("comscoreChNa")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comscoreChNa)
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("contentPublicationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentPublicationDate)
      writer.name("contentRight")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentRight)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("editorialType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.editorialType)
      writer.name("emissionAirChannel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emissionAirChannel)
      writer.name("emissionAirChannelDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emissionAirChannelDescription)
      writer.name("enrichedTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.enrichedTitle)
      writer.name("episodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.episodeId)
      writer.name("episodeNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("esgCluster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.esgCluster)
      writer.name("esgEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.esgEnabled)
      writer.name("genres")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("group")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.group)
      writer.name("mediaId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("primaryGenre")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryGenre)
      writer.name("season")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("series")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
    }
  }

  /**
   * Adapter for polymorphic media info. It has shared fields, a required isSuitableForKids flag
   * and a VodInfo fragment chosen by __typename.
   */
  @StabilityInferred(parameters = 0)
  object MediaInfo : Adapter<PlayRequestDataQuery.MediaInfo> {
    val RESPONSE_NAMES = listOf("__typename", "contentRight", "description", "eyelet", "id",
        "isSuitableForKids", "rating", "title")

    /**
     * The order of failure checks is: __typename by check, then the VodInfo read, then
     * isSuitableForKids by missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.MediaInfo {
      var __typename: String? = null
      var _contentRight: String? = null
      var _description: String? = null
      var _eyelet: String? = null
      var _id: String? = null
      var _isSuitableForKids: Boolean? = null
      var _rating: String? = null
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentRight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read with the non-null BooleanAdapter. A missing flag is reported by missingField in
          // the constructor.
          5 -> _isSuitableForKids = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _rating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is absent, before the fragment test.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onVodInfo: PlayRequestDataQuery.OnVodInfo? = null
      // True only when __typename is "VodInfo". In that case the buffered object is rewound and
      // OnVodInfo reads its four names.
      if (possibleTypes("VodInfo").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVodInfo = OnVodInfo.fromJson(reader, customScalarAdapters)
      }

      // isSuitableForKids has no default. A missing flag throws instead of becoming false.
      return PlayRequestDataQuery.MediaInfo(
        __typename = __typename,
        contentRight = _contentRight,
        description = _description,
        eyelet = _eyelet,
        id = _id,
        isSuitableForKids = _isSuitableForKids ?: missingField(reader, "isSuitableForKids"),
        rating = _rating,
        title = _title,
        onVodInfo = _onVodInfo
      )
    }

    /**
     * Writes the shared fields and then, for a VodInfo value, the fragment's fields flat in the
     * same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.MediaInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("contentRight")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentRight)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isSuitableForKids")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuitableForKids)
      writer.name("rating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      if (value.onVodInfo != null) {
        OnVodInfo.toJson(writer, customScalarAdapters, value.onVodInfo)
      }
    }
  }

  /**
   * Reads the VodInfo-only fields from the rewound MediaInfo object, and all four are optional.
   */
  @StabilityInferred(parameters = 0)
  object OnVodInfo : Adapter<PlayRequestDataQuery.OnVodInfo> {
    val RESPONSE_NAMES = listOf("closingCreditsStartTime", "duration", "editorialType", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.OnVodInfo {
      var _closingCreditsStartTime: Int? = null
      var _duration: Int? = null
      var _editorialType: String? = null
      var _images: List<PlayRequestDataQuery.Image>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _closingCreditsStartTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _editorialType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each Image is buffered with obj(true) because Image.fromJson always rewinds to read
          // ImageFragment.
          3 -> _images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any field that was not read stays null, so an object with none of these names gives all
      // four values as null.
      return PlayRequestDataQuery.OnVodInfo(
        closingCreditsStartTime = _closingCreditsStartTime,
        duration = _duration,
        editorialType = _editorialType,
        images = _images
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.OnVodInfo
    ) {
      writer.name("closingCreditsStartTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.closingCreditsStartTime)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("editorialType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.editorialType)
      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Adapter for one image entry: __typename plus the fields of ImageFragment, which are read from
   * the same object.
   */
  @StabilityInferred(parameters = 0)
  object Image : Adapter<PlayRequestDataQuery.Image> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Unlike the inline fragments above, the ImageFragment is read for every image whatever its
     * __typename, with no type test.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayRequestDataQuery.Image {
      var __typename: String? = null
      var _ImageFragment: ImageFragment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered image object so the fragment adapter starts from the first name,
      // after the loop has consumed the object.
      reader.rewind()
      _ImageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      // missingField for __typename runs after the fragment read. A missing type name is therefore
      // reported after ImageFragment has been parsed.
      return PlayRequestDataQuery.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = _ImageFragment
      )
    }

    /**
     * Writes __typename and then hands the same writer to the fragment adapter, so the fragment's
     * fields land flat in this image's object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayRequestDataQuery.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }
}
