/*
 * Converts the JSON response of NewsPollPageQuery into its nested Kotlin objects and writes them
 * back out, with one adapter object per selected object type. Data reads the single getPollPage
 * entry through GetPollPage, which hands each nested object to the adapter of the same name here.
 * Each nested adapter is wrapped by obj() for the object braces, and by nullable() where the field
 * may be null. Objects that carry only __typename plus a fragment read that key, rewind, and let
 * the fragment's own adapter read the same object again, so they must be reached through
 * obj(true), which buffers the object so the rewind can happen. Every toJson writes its fields in
 * a fixed order, null values included.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsPollPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

public object NewsPollPageQuery_ResponseAdapter {
  public object AdvContext : Adapter<NewsPollPageQuery.AdvContext> {
    /**
     * The position of each name is the index that the when below matches on, so reordering this
     * list means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl",
        "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      // selectName gives the index of the next key found in RESPONSE_NAMES; any other result, such
      // as reaching the end of the object, leaves the loop. Keys may arrive in any order, and a
      // repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // pageUrl keeps whatever raw JSON value arrives (string, number, map, list or null)
          // rather than a typed value.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without __typename never builds an AdvContext; the
      // other four fields simply stay null when absent.
      if (__typename == null) missingField(reader, "__typename")
      return NewsPollPageQuery.AdvContext(
        __typename = __typename,
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Writes only names and values and expects the writer to be inside an open object already; the
     * braces come from the obj() wrapper that GetPollPage uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.AdvContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("adUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
      writer.name("pageUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pageUrl)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }
  }

  public object AnalyticsContext : Adapter<NewsPollPageQuery.AnalyticsContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object twice: first for __typename alone, then, after rewind, in full through the
     * fragment adapter. The rewind relies on GetPollPage reaching this adapter via obj(true),
     * which buffers the object so the reader can go back to its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.AnalyticsContext {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter sees every key again, __typename included, and builds the fragment
      // value that is stored next to it.
      val analyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs after the fragment read, so a missing key is reported only once
      // the fragment adapter has finished with the object.
      if (__typename == null) missingField(reader, "__typename")
      return NewsPollPageQuery.AnalyticsContext(
        __typename = __typename,
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, not into a nested
      // object, matching how fromJson read both from one object.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }
  }

  public object AreaContainersConnection : Adapter<NewsPollPageQuery.AreaContainersConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as AnalyticsContext: __typename first, then the connection fragment reads
     * the rewound object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.AreaContainersConnection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val newsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return NewsPollPageQuery.AreaContainersConnection(
        __typename = __typename,
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  public object Data : Adapter<NewsPollPageQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getPollPage")

    /**
     * Only getPollPage is read. If the key is absent or null, the result holds a null page and no
     * error is raised, unlike the required fields inside GetPollPage.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.Data {
      var pollPage: NewsPollPageQuery.GetPollPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The local is named pollPage while the constructor field is getPollPage; matching
          // depends only on the JSON key in RESPONSE_NAMES.
          0 -> pollPage = GetPollPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsPollPageQuery.Data(
        getPollPage = pollPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.Data
    ) {
      writer.name("getPollPage")
      GetPollPage.obj().nullable().toJson(writer, customScalarAdapters, value.getPollPage)
    }
  }

  public object DataSource : Adapter<NewsPollPageQuery.DataSource> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as AnalyticsContext, with the data source fragment taking the rewound
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.DataSource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val newsDataSourceFragment =
          NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return NewsPollPageQuery.DataSource(
        __typename = __typename,
        newsDataSourceFragment = newsDataSourceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.DataSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer,
          customScalarAdapters, value.newsDataSourceFragment)
    }
  }

  public object GetPollPage : Adapter<NewsPollPageQuery.GetPollPage> {
    /**
     * Twelve keys map to indices 0 to 11 below, so a new selected field needs both an entry here
     * and a matching branch there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type",
        "lastModified", "url", "parentLink", "advContext", "analyticsContext", "dataSource",
        "areaContainersConnection", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.GetPollPage {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      // Only id, __typename and dataSource are required; the rest start null and stay null when
      // their key is missing.
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsPollPageQuery.ParentLink? = null
      var advContext: NewsPollPageQuery.AdvContext? = null
      var analyticsContext: NewsPollPageQuery.AnalyticsContext? = null
      var dataSource: NewsPollPageQuery.DataSource? = null
      var areaContainersConnection: NewsPollPageQuery.AreaContainersConnection? = null
      var metadata: NewsPollPageQuery.Metadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type goes through the PageType enum adapter, and nullable() lets a JSON null become a
          // Kotlin null.
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // parentLink, analyticsContext, dataSource, areaContainersConnection and metadata use
          // obj(true) because their adapters rewind. advContext uses plain obj() since AdvContext
          // reads its keys in a single pass.
          6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> advContext = AdvContext.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // dataSource has no nullable() wrapper, so a JSON null is not turned into a Kotlin null
          // here; with the check below, the field is effectively required.
          9 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          11 -> metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The elvis operators call missingField, which throws, when a required value is still null
      // after the loop. For example, a page object holding only __typename and id fails on
      // dataSource.
      return NewsPollPageQuery.GetPollPage(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        title = title,
        type = type,
        lastModified = lastModified,
        url = url,
        parentLink = parentLink,
        advContext = advContext,
        analyticsContext = analyticsContext,
        dataSource = dataSource ?: missingField(reader, "dataSource"),
        areaContainersConnection = areaContainersConnection,
        metadata = metadata
      )
    }

    /**
     * Each field is written through the same wrapper chain that fromJson read it with, so the
     * output has the same shape. All twelve keys are written even when their value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.GetPollPage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("lastModified")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("parentLink")
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
      writer.name("advContext")
      AdvContext.obj().nullable().toJson(writer, customScalarAdapters, value.advContext)
      writer.name("analyticsContext")
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.analyticsContext)
      writer.name("dataSource")
      // No nullable() wrapper here either, matching the non-null dataSource that fromJson
      // guarantees.
      DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)
      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.areaContainersConnection)
      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  public object Metadata : Adapter<NewsPollPageQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as AnalyticsContext, with the metadata fragment taking the rewound
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.Metadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val newsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return NewsPollPageQuery.Metadata(
        __typename = __typename,
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }
  }

  public object ParentLink : Adapter<NewsPollPageQuery.ParentLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as AnalyticsContext, with the visual link fragment taking the rewound
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPollPageQuery.ParentLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      // As in the other fragment-backed adapters, a missing __typename is reported only after the
      // fragment has been read.
      if (__typename == null) missingField(reader, "__typename")
      return NewsPollPageQuery.ParentLink(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsPollPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The link fragment's fields follow __typename inside the same object that the obj(true)
      // wrapper opened.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }
}
