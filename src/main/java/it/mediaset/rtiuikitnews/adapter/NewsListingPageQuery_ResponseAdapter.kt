/*
 * Converts the JSON response of the news listing page query into NewsListingPageQuery model
 * objects, and writes those objects back to JSON. Data reads the single getListingPage entry and
 * hands it to GetListingPage. GetListingPage sends each known field to a scalar adapter, to the
 * PageType adapter or to one of the nested object adapters below. Metadata, AnalyticsContext,
 * AreaContainersConnection and ParentLink each read __typename, rewind, and parse the same object
 * again with a fragment adapter, so every call site here wraps them with obj(true). AdvContext
 * holds only plain fields and is read in one pass.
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
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsListingPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

object NewsListingPageQuery_ResponseAdapter {

  /**
   * Top-level adapter for the query result; its only field, getListingPage, may be null.
   */
  object Data : Adapter<NewsListingPageQuery.Data> {
    val RESPONSE_NAMES: List<String> =
        listOf("getListingPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.Data {
      var getListingPage: NewsListingPageQuery.GetListingPage? = null

      // selectName gives the position of the next field name within RESPONSE_NAMES; with one name,
      // 0 means getListingPage was found and any other result ends reading. If the key never
      // appears, the page stays null instead of failing.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(false) reads the nested object without buffering, which is enough because
        // GetListingPage reads its fields in one pass and never rewinds.
        getListingPage = GetListingPage.obj(false).nullable().
            fromJson(reader, customScalarAdapters)
      }

      return NewsListingPageQuery.Data(
        getListingPage = getListingPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.Data
    ) {
      // The name must be written before its value; the nullable wrapper writes a JSON null when
      // getListingPage is null.
      writer.name("getListingPage")
      GetListingPage.obj(false).nullable().
          toJson(writer, customScalarAdapters, value.getListingPage)
    }
  }

  /**
   * Adapter for the page object; only __typename and id are required, and every other field may be
   * absent or null.
   */
  object GetListingPage : Adapter<NewsListingPageQuery.GetListingPage> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename", "id", "title", "type", "lastModified", "url", "parentLink", "advContext", "analyticsContext", "areaContainersConnection", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.GetListingPage {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsListingPageQuery.ParentLink? = null
      var advContext: NewsListingPageQuery.AdvContext? = null
      var analyticsContext: NewsListingPageQuery.AnalyticsContext? = null
      var areaContainersConnection: NewsListingPageQuery.AreaContainersConnection? = null
      var metadata: NewsListingPageQuery.Metadata? = null

      // Fields may arrive in any order. Each index from selectName maps to the same position in
      // RESPONSE_NAMES, so the list and the when branches must be edited together. Any index other
      // than 0 to 10 ends the loop, and a field seen twice keeps its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // lastModified and url go through NullableAnyAdapter, so they hold whatever untyped JSON
          // value arrived (string, number, map or list) rather than a parsed date or address.
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects that are parsed through a fragment use obj(true), which buffers the
          // whole object so their adapter can rewind. advContext uses obj(false) because
          // AdvContext never rewinds.
          6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> advContext = AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          8 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // missingField throws when a required key never appeared, so a response without __typename
      // or id fails here rather than producing a partial page. The optional fields simply stay
      // null.
      return NewsListingPageQuery.GetListingPage(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        title = title,
        type = type,
        lastModified = lastModified,
        url = url,
        parentLink = parentLink,
        advContext = advContext,
        analyticsContext = analyticsContext,
        areaContainersConnection = areaContainersConnection,
        metadata = metadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.GetListingPage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      // The enum goes through PageType_ResponseAdapter, which maps between the JSON value and
      // PageType.
      PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("lastModified")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("parentLink")
      // The same obj(true)/obj(false) choices as in fromJson are kept here, so both directions
      // treat each nested object alike.
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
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
   * Keeps the object's __typename together with NewsMetadataFragment, which is parsed from the
   * same JSON object.
   */
  object Metadata : Adapter<NewsListingPageQuery.Metadata> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.Metadata {
      var __typename: String? = null
      var newsMetadataFragment: NewsMetadataFragment? = null

      // This pass only collects __typename. Reading stops as soon as selectName returns anything
      // but 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // rewind moves the reader back to the start of the buffered object, so the fragment adapter
      // sees every field, including those the loop already passed. This relies on the obj(true)
      // wrapping at the call site.
      reader.rewind()
      newsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)

      // __typename is required; newsMetadataFragment is whatever the fragment adapter returned.
      return NewsListingPageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, because the fragment adapter adds its own fields
      // into the object that is already open, after __typename.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
    }
  }

  /**
   * Same two-pass pattern as Metadata, producing an AnalyticsContextFragment.
   */
  object AnalyticsContext : Adapter<NewsListingPageQuery.AnalyticsContext> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.AnalyticsContext {
      var __typename: String? = null
      var analyticsContextFragment: AnalyticsContextFragment? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without the rewind, the fragment adapter would start after the fields the loop already
      // consumed.
      reader.rewind()
      analyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)

      return NewsListingPageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * Same two-pass pattern, with the fragment parsed by
   * NewsAreaConnectionFragmentImpl_ResponseAdapter.
   */
  object AreaContainersConnection : Adapter<NewsListingPageQuery.AreaContainersConnection> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.AreaContainersConnection {
      var __typename: String? = null
      var newsAreaConnectionFragment: NewsAreaConnectionFragment? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      newsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)

      return NewsListingPageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * Same two-pass pattern for the parent link, parsed into a NewsVisualLinkFragment.
   */
  object ParentLink : Adapter<NewsListingPageQuery.ParentLink> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.ParentLink {
      var __typename: String? = null
      var newsVisualLinkFragment: NewsVisualLinkFragment? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsListingPageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Advertising context, read in a single pass; only __typename is required, and the other four
   * fields may be null or absent.
   */
  object AdvContext : Adapter<NewsListingPageQuery.AdvContext> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename", "adUnit", "pageUrl", "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsListingPageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null

      // As in GetListingPage, indexes follow the order of RESPONSE_NAMES and any other result ends
      // the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // pageUrl is untyped, like url on the page, so any JSON value is kept as it was read.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return NewsListingPageQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsListingPageQuery.AdvContext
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
}
