/*
 * Converts the JSON response of the contestant-page query to and from the NewsContestantPageQuery
 * model classes through Apollo's Adapter interface. Data is the entry point: it reads
 * getContestantPage, whose adapter parses scalar fields itself and hands each nested object to the
 * matching nested adapter below. Nested objects that carry a fragment first read __typename,
 * rewind the reader and let the fragment adapter read the same object again, so their parent must
 * wrap them with obj(true) to make that object re-readable. Each toJson mirrors its fromJson, and
 * fragment adapters append their fields into the object already open.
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
import it.mediaset.rtiuikitnews.NewsContestantPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * Response adapters for types in Query
 */
object NewsContestantPageQuery_ResponseAdapter {
  /**
   * Response adapters for the GetContestantPage
   */
  object GetContestantPage: Adapter<NewsContestantPageQuery.GetContestantPage> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order: inserting or reordering a name here shifts every branch after
     * it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type",
            "lastModified", "url", "parentLink", "advContext", "analyticsContext", "dataSource",
            "areaContainersConnection", "metadata")

    /**
     * Fields may arrive in any order, because each one is matched by name; for example
     * {"id":"a","__typename":"Page"} gives index 1 and then index 0. A name that repeats
     * overwrites the earlier value. Only __typename, id and dataSource are required, and
     * missingField raises an error when one of them never appears; every other field stays null
     * when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.GetContestantPage {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsContestantPageQuery.ParentLink? = null
      var advContext: NewsContestantPageQuery.AdvContext? = null
      var analyticsContext: NewsContestantPageQuery.AnalyticsContext? = null
      var dataSource: NewsContestantPageQuery.DataSource? = null
      var areaContainersConnection: NewsContestantPageQuery.AreaContainersConnection? = null
      var metadata: NewsContestantPageQuery.Metadata? = null
      // The loop ends through the else branch once selectName returns an index outside
      // RESPONSE_NAMES, which is how the end of the object is signalled.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object because ParentLink.fromJson rewinds the reader to parse
          // it a second time; an unbuffered reader could not go back. nullable() lets a JSON null
          // become a null parentLink.
          6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // AdvContext reads its fields in a single pass and never rewinds, so it needs no
          // buffering and uses obj(false).
          7 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> analyticsContext = AnalyticsContext.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike its neighbours, dataSource has no nullable() wrapper, so a JSON null here is
          // not accepted as a null value, and the field is also required below.
          9 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection = AreaContainersConnection.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          11 -> metadata = Metadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The elvis operators turn a missing required field into an error at parse time, so a
      // GetContestantPage is never built with a null __typename, id or dataSource.
      return NewsContestantPageQuery.GetContestantPage(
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
     * Writes every field in RESPONSE_NAMES order, including null ones, so the output always holds
     * all twelve keys. The nested adapters use the same obj and nullable wrappers as fromJson, so
     * output written here can be read back by fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.GetContestantPage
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
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parentLink)

      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)

      writer.name("analyticsContext")
      AnalyticsContext.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)

      writer.name("dataSource")
      DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)

      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.metadata)
    }
  }

  /**
   * Response adapters for the ParentLink
   */
  object ParentLink: Adapter<NewsContestantPageQuery.ParentLink> {
    /**
     * Only __typename is listed, because all other fields of this object belong to the fragment
     * and are read by the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over the same object: the loop picks up __typename and ignores the rest,
     * then the rewind goes back to the start so the fragment adapter sees every field again. This
     * works only because GetContestantPage wraps the object with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.ParentLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and read
      // none of its fields.
      reader.rewind()
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      // The fragment result is stored beside __typename and not merged into it, so callers reach
      // its fields through newsVisualLinkFragment.
      return NewsContestantPageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    /**
     * No writer.name is called before the fragment adapter, so the fragment's fields land in the
     * same JSON object as __typename and not under a nested key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Any field the fragment also declares, such as __typename, is written again here by the
      // fragment adapter.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Response adapters for the AdvContext
   */
  object AdvContext: Adapter<NewsContestantPageQuery.AdvContext> {
    /**
     * These five names map to indices 0 to 4 in the when branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl",
            "advSiteSection", "fwCallSignSuffix")

    /**
     * Only __typename is required; adUnit, advSiteSection and fwCallSignSuffix stay null when
     * absent, and pageUrl keeps whatever raw JSON value NullableAnyAdapter returns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename raises an error through missingField, while an AdvContext with every
      // other field null is still valid.
      return NewsContestantPageQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Field order matches RESPONSE_NAMES, and null values are written rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.AdvContext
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

  /**
   * Response adapters for the AnalyticsContext
   */
  object AnalyticsContext: Adapter<NewsContestantPageQuery.AnalyticsContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.AnalyticsContext {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass pattern as ParentLink: __typename is read first, then the whole object is
      // read again by the analytics fragment adapter, which needs the obj(true) buffering chosen
      // in GetContestantPage.
      reader.rewind()
      val analyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)
      return NewsContestantPageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the object already holding __typename, keeping the
      // JSON shape flat as fromJson expects.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * Response adapters for the DataSource
   */
  object DataSource: Adapter<NewsContestantPageQuery.DataSource> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.DataSource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets the data-source fragment read the full object from its first field; since
      // dataSource is required, a failure here stops the whole GetContestantPage from being built.
      reader.rewind()
      val newsDataSourceFragment =
          NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader,
          customScalarAdapters)
      return NewsContestantPageQuery.DataSource(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsDataSourceFragment = newsDataSourceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.DataSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer,
          customScalarAdapters, value.newsDataSourceFragment)
    }
  }

  /**
   * Response adapters for the AreaContainersConnection
   */
  object AreaContainersConnection: Adapter<NewsContestantPageQuery.AreaContainersConnection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.AreaContainersConnection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding here hands the untouched object to the area-connection fragment adapter, which
      // relies on the obj(true) buffering applied by GetContestantPage.
      reader.rewind()
      val newsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)
      return NewsContestantPageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * Response adapters for the Metadata
   */
  object Metadata: Adapter<NewsContestantPageQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.Metadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is taken, the rewind lets the metadata fragment adapter parse every field
      // of the same object from the start.
      reader.rewind()
      val newsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)
      return NewsContestantPageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }
  }

  /**
   * Response adapters for the Data
   */
  object Data: Adapter<NewsContestantPageQuery.Data> {
    /**
     * The query result has a single root field, so index 0 is the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("getContestantPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContestantPageQuery.Data {
      var getContestantPage: NewsContestantPageQuery.GetContestantPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) leaves this object unbuffered, since GetContestantPage reads its fields in
          // one pass; its own nested objects are buffered individually where they need a rewind.
          0 -> getContestantPage = GetContestantPage.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getContestantPage is nullable, so a response where it is null or absent yields a Data
      // holding null rather than an error.
      return NewsContestantPageQuery.Data(
        getContestantPage = getContestantPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsContestantPageQuery.Data
    ) {
      // A null getContestantPage is written as a JSON null under this key through the nullable()
      // wrapper.
      writer.name("getContestantPage")
      GetContestantPage.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.getContestantPage)
    }
  }
}
