/*
 * Converts the JSON response of the dossier page query to and from Kotlin model objects, with one
 * adapter object per selected object type. Reading starts at Data, which hands the getDossierPage
 * object to GetDossierPage. That adapter matches each property by its index in RESPONSE_NAMES and
 * passes nested objects to the sibling adapters. ParentLink, AnalyticsContext, DataSource,
 * AreaContainersConnection and Metadata read only __typename themselves, then rewind and let a
 * fragment adapter read the whole object again, so their parent wraps them with obj(true); writing
 * follows the same nesting, and fragment fields go into the same JSON object as __typename.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsDossierPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Enumerates all the adapters to convert your data from and to any kind of JSON or JSON-like source.
 */
object NewsDossierPageQuery_ResponseAdapter {
  /**
   * An object that can transform json objects to Data and vice versa
   */
  object Data : Adapter<NewsDossierPageQuery.Data> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("getDossierPage")

    /**
     * Reads the top-level object. Properties may arrive in any order, and a response without
     * getDossierPage still yields a Data whose page is null rather than raising an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.Data {
      // Stays null unless the loop meets getDossierPage, so a missing key and an explicit JSON
      // null give the same result.
      var tempGetDossierPage: NewsDossierPageQuery.GetDossierPage? = null

      while (true) {
        // selectName yields the position of the current name in RESPONSE_NAMES, so each when
        // branch number must match the list order. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the page without buffering it. That is enough because GetDossierPage
          // never rewinds, and its rewinding children get buffering from their own obj(true)
          // wrappers. nullable() maps a JSON null to a null page.
          0 -> tempGetDossierPage = GetDossierPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDossierPageQuery.Data(
        getDossierPage = tempGetDossierPage
      )
    }

    /**
     * Emits a name and a value but no beginObject or endObject of its own, so the caller must
     * already have a JSON object open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.Data,
    ) {
      writer.name("getDossierPage")
      // A null page is written as an explicit JSON null through nullable(), so the key is always
      // present in the output.
      GetDossierPage.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.getDossierPage)
    }
  }

  /**
   * An object that can transform json objects to GetDossierPage and vice versa
   */
  object GetDossierPage : Adapter<NewsDossierPageQuery.GetDossierPage> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "type",
      "lastModified",
      "url",
      "parentLink",
      "advContext",
      "analyticsContext",
      "dataSource",
      "areaContainersConnection",
      "metadata"
    )

    /**
     * Collects up to twelve properties into temporaries and then builds the page. Only __typename,
     * id and dataSource are required; every other field may be missing or null and simply stays
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.GetDossierPage {
      var tempTypename: String? = null
      var tempId: String? = null
      var tempTitle: String? = null
      var tempType: PageType? = null
      // lastModified and url are typed Any? and read with NullableAnyAdapter, so callers receive
      // the untyped value that adapter produces from the JSON.
      var tempLastModified: Any? = null
      var tempUrl: Any? = null
      var tempParentLink: NewsDossierPageQuery.ParentLink? = null
      var tempAdvContext: NewsDossierPageQuery.AdvContext? = null
      var tempAnalyticsContext: NewsDossierPageQuery.AnalyticsContext? = null
      var tempDataSource: NewsDossierPageQuery.DataSource? = null
      var tempAreaContainersConnection: NewsDossierPageQuery.AreaContainersConnection? = null
      var tempMetadata: NewsDossierPageQuery.Metadata? = null

      // Each pass stores the value for one matched name. If a name appears twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-nullable StringAdapter is used because __typename is required, so a JSON null
          // here is rejected instead of being stored as null.
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tempId = StringAdapter.fromJson(reader, customScalarAdapters)
          // title uses the nullable string adapter, so both a missing key and a JSON null leave it
          // null.
          2 -> tempTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The page type goes through PageType_ResponseAdapter wrapped in nullable(), so a JSON
          // null becomes a null type.
          3 -> tempType = PageType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> tempLastModified = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> tempUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because ParentLink.fromJson rewinds to read the same object a
          // second time for its fragment.
          6 -> tempParentLink = ParentLink.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // advContext uses obj(false) because AdvContext reads its fields in a single pass and
          // never rewinds.
          7 -> tempAdvContext = AdvContext.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          8 -> tempAnalyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike its siblings, dataSource is not wrapped in nullable(), so a JSON null is not
          // turned into a Kotlin null. Together with the missingField check below, every page that
          // is built carries a data source.
          9 -> tempDataSource = DataSource.obj(true).fromJson(reader,
              customScalarAdapters)
          // As with parentLink, analyticsContext and metadata, this nested object is buffered
          // because its adapter rewinds for a fragment read.
          10 -> tempAreaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> tempMetadata = Metadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"__typename":"T","id":"1","dataSource":{...}} produces a page whose other ten
      // fields are all null. Dropping "id" from that input makes missingField throw, and no page
      // is returned.
      return NewsDossierPageQuery.GetDossierPage(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        id = tempId ?: missingField(reader, "id"),
        title = tempTitle,
        type = tempType,
        lastModified = tempLastModified,
        url = tempUrl,
        parentLink = tempParentLink,
        advContext = tempAdvContext,
        analyticsContext = tempAnalyticsContext,
        dataSource = tempDataSource ?: missingField(reader, "dataSource"),
        areaContainersConnection = tempAreaContainersConnection,
        metadata = tempMetadata
      )
    }

    /**
     * Writes every field in the same order as RESPONSE_NAMES, with an explicit null for absent
     * optional values. The names written here must match that list, or fromJson could not read the
     * output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.GetDossierPage,
    ) {
      // __typename and id are written with the non-nullable StringAdapter, matching their required
      // status on the read side.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)

      writer.name("lastModified")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)

      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("parentLink")
      // Each nested object is written with the same obj/nullable wrapping that fromJson used, so
      // the output has the shape the reader expects.
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parentLink)

      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)

      writer.name("analyticsContext")
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.analyticsContext)

      writer.name("dataSource")
      // Written without nullable(), matching the non-null dataSource property.
      DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.areaContainersConnection)

      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.metadata)
    }
  }

  /**
   * An object that can transform json objects to ParentLink and vice versa
   */
  object ParentLink : Adapter<NewsDossierPageQuery.ParentLink> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object. The loop takes __typename, and then NewsVisualLinkFragment reads
     * the whole object, so both results sit side by side in ParentLink.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.ParentLink {
      var tempTypename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // By this point the loop has consumed the object up to its end, so without rewinding the
      // fragment adapter would find no fields left to read.
      val tempNewsVisualLinkFragment: NewsVisualLinkFragment
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      tempNewsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is still required here. If it was absent, missingField throws even though the
      // fragment read has already succeeded.
      return NewsDossierPageQuery.ParentLink(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = tempNewsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the same open JSON
     * object rather than to a nested one. This mirrors how fromJson read both from a single
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.ParentLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * An object that can transform json objects to AdvContext and vice versa
   */
  object AdvContext : Adapter<NewsDossierPageQuery.AdvContext> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "adUnit",
      "pageUrl",
      "advSiteSection",
      "fwCallSignSuffix"
    )

    /**
     * Reads in a single pass with no fragment and no rewind, which is why GetDossierPage can wrap
     * this adapter with obj(false). Only __typename is required; the other four fields stay null
     * when they are missing or null in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.AdvContext {
      var tempTypename: String? = null
      var tempAdUnit: String? = null
      // pageUrl is typed Any? and read with NullableAnyAdapter, unlike the string fields around
      // it.
      var tempPageUrl: Any? = null
      var tempAdvSiteSection: String? = null
      var tempFwCallSignSuffix: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tempAdUnit = NullableStringAdapter
              .fromJson(reader, customScalarAdapters)
          2 -> tempPageUrl = NullableAnyAdapter
              .fromJson(reader, customScalarAdapters)
          3 -> tempAdvSiteSection = NullableStringAdapter
              .fromJson(reader, customScalarAdapters)
          4 -> tempFwCallSignSuffix = NullableStringAdapter
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"__typename":"T","adUnit":null} gives an AdvContext whose adUnit, pageUrl,
      // advSiteSection and fwCallSignSuffix are all null.
      return NewsDossierPageQuery.AdvContext(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        adUnit = tempAdUnit,
        pageUrl = tempPageUrl,
        advSiteSection = tempAdvSiteSection,
        fwCallSignSuffix = tempFwCallSignSuffix
      )
    }

    /**
     * Writes all five fields in list order, including explicit nulls, so a value written here
     * reads back into an equal AdvContext.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.AdvContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("adUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.adUnit)

      writer.name("pageUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.pageUrl)

      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.advSiteSection)

      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.fwCallSignSuffix)
    }
  }

  /**
   * An object that can transform json objects to AnalyticsContext and vice versa
   */
  object AnalyticsContext : Adapter<NewsDossierPageQuery.AnalyticsContext> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Follows the same two-pass pattern as ParentLink: __typename comes from the loop, and the
     * full object then goes through AnalyticsContextFragment's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.AnalyticsContext {
      var tempTypename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The enclosing adapters wrap AnalyticsContext with ....obj(true). That buffering
      // is what lets this rewind replay the object's fields for the fragment adapter; turning it
      // off would break the second read.
      val tempAnalyticsContextFragment: AnalyticsContextFragment
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      tempAnalyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)

      // The returned object holds both the typename and the fragment read from the same JSON
      // object.
      return NewsDossierPageQuery.AnalyticsContext(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        analyticsContextFragment = tempAnalyticsContextFragment
      )
    }

    /**
     * The fragment's fields are written flat next to __typename inside the object that the obj
     * wrapper has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.AnalyticsContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * An object that can transform json objects to DataSource and vice versa
   */
  object DataSource : Adapter<NewsDossierPageQuery.DataSource> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The data source cannot be null in the page, but this adapter still checks only __typename
     * itself and leaves the other fields to the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.DataSource {
      var tempTypename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind here needs the buffered reader that DataSource.obj(true) supplies.
      // The fragment then reads every field of the object, including __typename, which the loop
      // above has already consumed once.
      val tempNewsDataSourceFragment: NewsDataSourceFragment
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      tempNewsDataSourceFragment =
          NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader,
          customScalarAdapters)

      // If __typename is absent, missingField throws here after the fragment has already been
      // read.
      return NewsDossierPageQuery.DataSource(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        newsDataSourceFragment = tempNewsDataSourceFragment
      )
    }

    /**
     * The write mirrors the read: __typename first, then the fragment's fields into the same
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.DataSource,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer,
          customScalarAdapters, value.newsDataSourceFragment)
    }
  }

  /**
   * An object that can transform json objects to AreaContainersConnection and vice versa
   */
  object AreaContainersConnection : Adapter<NewsDossierPageQuery.AreaContainersConnection> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The parent accepts a null connection, but once an object is present its __typename is
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.AreaContainersConnection {
      var tempTypename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop assigns only __typename, so every other property of this object is left for the
      // fragment adapter to read on the second pass.
      val tempNewsAreaConnectionFragment: NewsAreaConnectionFragment
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      tempNewsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)

      // Pairs the typename with the fragment result. A missing __typename throws here rather than
      // producing a partial connection.
      return NewsDossierPageQuery.AreaContainersConnection(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = tempNewsAreaConnectionFragment
      )
    }

    /**
     * Writes __typename, and then the fragment adapter writes its fields into the same open JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.AreaContainersConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * An object that can transform json objects to Metadata and vice versa
   */
  object Metadata : Adapter<NewsDossierPageQuery.Metadata> {
    /**
     * The names of the json properties selected while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Has the same two-pass shape as the other fragment holders, and relies on the obj(true)
     * buffering that GetDossierPage applies to metadata.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDossierPageQuery.Metadata {
      var tempTypename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind below only works because the parent wraps this adapter with obj(true); with
      // obj(false) the second read would have nothing buffered to replay.
      val tempNewsMetadataFragment: NewsMetadataFragment
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      tempNewsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required; the fragment is whatever NewsMetadataFragment's adapter built from
      // the same object.
      return NewsDossierPageQuery.Metadata(
        __typename = tempTypename ?: missingField(reader, "__typename"),
        newsMetadataFragment = tempNewsMetadataFragment
      )
    }

    /**
     * The order is __typename first and fragment fields after it, all in one JSON object, matching
     * what fromJson expects to read back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDossierPageQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields flat, without opening a nested object of its own.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }
  }
}
