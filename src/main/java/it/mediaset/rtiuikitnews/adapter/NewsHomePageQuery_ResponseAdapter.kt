/*
 * Converts between the JSON response of NewsHomePageQuery and its Kotlin model objects, with one
 * adapter object per nested type. Data reads the top-level getPage field through GetPage, and
 * GetPage hands each nested object to AdvContext, AnalyticsContext, AreaContainersConnection,
 * Metadata or ParentLink. The adapters for those last four read only __typename, rewind the reader
 * to the start of the same object, and let a fragment adapter read that object again. For this
 * reason GetPage wraps them with obj(true), which buffers the object so the rewind is possible.
 * Each fromJson throws through missingField when a required field is absent, and each toJson
 * writes its fields in a fixed order.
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
import it.mediaset.rtiuikitnews.NewsHomePageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * The suppressions cover the backtick-quoted local names that shadow the parameter names and the
 * !! applied to fragment results.
 */
@Suppress(
  "NAME_SHADOWING",
  "UNNECESSARY_NOT_NULL_ASSERTION",
)
internal object NewsHomePageQuery_ResponseAdapter {
  /**
   * Maps a flat object whose fields are all scalars; it reads straight through without rewinding,
   * so GetPage wraps it with obj(false) and nothing is buffered.
   */
  internal object AdvContext : Adapter<NewsHomePageQuery.AdvContext> {
    /**
     * Positions in this list are the indices that selectName returns, so the when branches below
     * must keep the same order; for example, "pageUrl" is index 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "adUnit",
        "pageUrl",
        "advSiteSection",
        "fwCallSignSuffix",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.AdvContext {
      var `__typename`: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      // selectName skips any name that is not in the list and returns -1 once the object has no
      // more fields, which reaches else and ends the loop; a field sent twice keeps its last
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // pageUrl is read untyped, so it holds whatever JSON value was sent, or null.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required: if the loop never set it, missingField throws instead of
      // returning an object. For example, {"adUnit":"x"} fails, while {"__typename":"T"} gives an
      // object whose other four fields are null.
      return NewsHomePageQuery.AdvContext(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Every key is written even when its value is null, so the output always has five keys,
     * whatever subset was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.AdvContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("adUnit")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.adUnit)
      writer.name("pageUrl")
      NullableAnyAdapter.toJson(writer,
          customScalarAdapters, value.pageUrl)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.advSiteSection)
      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.fwCallSignSuffix)
    }
  }

  /**
   * Keeps __typename itself and leaves every other field of the object to the analytics context
   * fragment adapter.
   */
  internal object AnalyticsContext : Adapter<NewsHomePageQuery.AnalyticsContext> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.AnalyticsContext {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this object, so the fragment adapter sees all of its
      // fields, including those the loop skipped; this needs the buffered reader that obj(true)
      // provides in GetPage.
      reader.rewind()
      val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)!!
      return NewsHomePageQuery.AnalyticsContext(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.AnalyticsContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object is opened here, so the fragment's output goes into the same JSON object as
      // __typename.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * Has the same read, rewind and delegate shape as AnalyticsContext, with the area connection
   * fragment adapter doing the real parsing.
   */
  internal object AreaContainersConnection : Adapter<NewsHomePageQuery.AreaContainersConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.AreaContainersConnection {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start at the end of the object and find
      // none of its fields.
      reader.rewind()
      val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)!!
      return NewsHomePageQuery.AreaContainersConnection(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.AreaContainersConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * Root adapter for the query's data; an absent getPage and a JSON null both end up as getPage =
   * null.
   */
  internal object Data : Adapter<NewsHomePageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getPage",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.Data {
      var getPage: NewsHomePageQuery.GetPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough here because GetPage reads its fields in one pass and never
          // rewinds the object it was given.
          0 -> getPage =
              GetPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsHomePageQuery.Data(
        getPage = getPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.Data,
    ) {
      writer.name("getPage")
      GetPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getPage)
    }
  }

  /**
   * Reads the page object; only __typename and id are required, so a response that lacks either
   * one throws through missingField.
   */
  internal object GetPage : Adapter<NewsHomePageQuery.GetPage> {
    /**
     * The when branches in fromJson depend on these indices; for example, "advContext" is index 8
     * and "metadata" is index 11.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "title",
        "type",
        "lastModified",
        "url",
        "parentLink",
        "date",
        "advContext",
        "analyticsContext",
        "areaContainersConnection",
        "metadata",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.GetPage {
      var `__typename`: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsHomePageQuery.ParentLink? = null
      var date: Any? = null
      var advContext: NewsHomePageQuery.AdvContext? = null
      var analyticsContext: NewsHomePageQuery.AnalyticsContext? = null
      var areaContainersConnection: NewsHomePageQuery.AreaContainersConnection? = null
      var metadata: NewsHomePageQuery.Metadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The page type goes through its own enum adapter, wrapped so that a JSON null gives a
          // null type.
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // ParentLink, AnalyticsContext, AreaContainersConnection and Metadata are each wrapped
          // with obj(true) because their adapters rewind; AdvContext, which does not rewind, uses
          // obj(false).
          6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> advContext =
              AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          9 -> analyticsContext =
              AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection =
              AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> metadata =
              Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nested objects that were absent stay null, so a page holding only __typename and id is
      // still built.
      return NewsHomePageQuery.GetPage(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        title = title,
        type = type,
        lastModified = lastModified,
        url = url,
        parentLink = parentLink,
        date = date,
        advContext = advContext,
        analyticsContext = analyticsContext,
        areaContainersConnection = areaContainersConnection,
        metadata = metadata
      )
    }

    /**
     * The key order here is fixed and does not depend on the order in which fromJson met the
     * fields; null fields are written as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.GetPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.title)
      writer.name("type")
      PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("lastModified")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("parentLink")
      // The obj flags match the ones used in fromJson, so each nested adapter is wrapped the same
      // way in both directions.
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
      writer.name("analyticsContext")
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)
      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)
      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  /**
   * Reads __typename, then rewinds so the news metadata fragment adapter can parse the whole
   * object.
   */
  internal object Metadata : Adapter<NewsHomePageQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.Metadata {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The rewound reader is at the start of the object again, so the fragment reads the same
      // fields the loop passed over.
      val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)!!
      return NewsHomePageQuery.Metadata(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
    }
  }

  /**
   * Reads __typename, then rewinds so the visual link fragment adapter can parse the whole parent
   * link object.
   */
  internal object ParentLink : Adapter<NewsHomePageQuery.ParentLink> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsHomePageQuery.ParentLink {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // This depends on GetPage wrapping ParentLink with obj(true); without buffering, the rewind
      // has nothing to go back to.
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)!!
      return NewsHomePageQuery.ParentLink(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsHomePageQuery.ParentLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }
}
