/*
 * Converts the JSON response of NewsSearchPageQuery to and from its Kotlin model classes, with one
 * Apollo Adapter per nested selection. Data reads the optional getSearchPage object, whose adapter
 * reads scalar fields by index and hands nested objects to ParentLink, AdvContext,
 * AnalyticsContext and AreaContainersConnection. Each of the three fragment-backed adapters reads
 * __typename, rewinds the reader and lets a fragment adapter read the same object again, so
 * callers wrap them with obj(true) to buffer the object first. Writing mirrors reading: every key
 * is written, nulls included, and fragment fields are merged into their parent object.
 */
package it.mediaset.rtiuikitnews.adapter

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
import it.mediaset.rtiuikitnews.NewsSearchPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

object NewsSearchPageQuery_ResponseAdapter {

  object Data : com.apollographql.apollo.api.Adapter<NewsSearchPageQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsSearchPageQuery.Data {
      // Stays null when the response lacks getSearchPage or sends it as null, and Data is then
      // built with a null page.
      var _getSearchPage: NewsSearchPageQuery.GetSearchPage? = null

      while (true) {
        // selectName returns the position of the current key in RESPONSE_NAMES and skips keys not
        // in the list; the -1 it returns once the object has no more keys falls to else and ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around GetSearchPage.fromJson, and
          // nullable() turns a JSON null into a Kotlin null before that adapter runs.
          0 -> _getSearchPage = GetSearchPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsSearchPageQuery.Data(
          getSearchPage = _getSearchPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsSearchPageQuery.Data
    ) {
      writer.name("getSearchPage")
      GetSearchPage.obj().nullable().toJson(writer, customScalarAdapters, value.getSearchPage)
    }

    val RESPONSE_NAMES: List<String> = listOf("getSearchPage")
  }

  object GetSearchPage : com.apollographql.apollo.api.Adapter<NewsSearchPageQuery.GetSearchPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsSearchPageQuery.GetSearchPage {
      // Every field starts as null so the loop can fill them in whatever order the JSON uses; only
      // __typename and id are checked afterwards.
      var __typename: String? = null
      var id: String? = null
      var type: PageType? = null
      var option: String? = null
      var title: String? = null
      var parentLink: NewsSearchPageQuery.ParentLink? = null
      var advContext: NewsSearchPageQuery.AdvContext? = null
      var analyticsContext: NewsSearchPageQuery.AnalyticsContext? = null
      var areaContainersConnection: NewsSearchPageQuery.AreaContainersConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null for type become a null PageType instead of reaching
          // PageType_ResponseAdapter.
          2 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> option = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // parentLink, analyticsContext and areaContainersConnection use obj(true) because their
          // adapters call reader.rewind(), which needs the nested object buffered; advContext
          // reads straight through and uses plain obj().
          5 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> advContext = AdvContext.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField raises an error naming the key when __typename or id never arrived, so a page
      // object carrying only a title fails here instead of yielding a partial model.
      return NewsSearchPageQuery.GetSearchPage(
          __typename = __typename ?: missingField(reader, "__typename"),
          id = id ?: missingField(reader, "id"),
          type = type,
          option = option,
          title = title,
          parentLink = parentLink,
          advContext = advContext,
          analyticsContext = analyticsContext,
          areaContainersConnection = areaContainersConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsSearchPageQuery.GetSearchPage
    ) {
      // Keys are written in RESPONSE_NAMES order, with null values written as JSON null rather
      // than skipped.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("option")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.option)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("parentLink")
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)

      writer.name("advContext")
      AdvContext.obj().nullable().toJson(writer, customScalarAdapters, value.advContext)

      writer.name("analyticsContext")
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)
    }

    /**
     * Position matters: selectName's index picks a branch of the when in fromJson, so a key added
     * here needs a branch at the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "option", "title", "parentLink", "advContext", "analyticsContext", "areaContainersConnection")
  }

  /**
   * Builds a link from its __typename plus a NewsVisualLinkFragment whose fields sit in the same
   * JSON object.
   */
  object ParentLink : com.apollographql.apollo.api.Adapter<NewsSearchPageQuery.ParentLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsSearchPageQuery.ParentLink {
      var __typename: String? = null
      var newsVisualLinkFragment: NewsVisualLinkFragment? = null

      // This first pass only picks up __typename; the other keys are skipped here and read by the
      // fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind returns to the start of the buffered object, so the fragment adapter sees every
      // key, __typename included; this depends on the obj(true) wrapping at the call site.
      reader.rewind()
      newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
      return NewsSearchPageQuery.ParentLink(
          __typename = __typename ?: missingField(reader, "__typename"),
          newsVisualLinkFragment = newsVisualLinkFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsSearchPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key precedes the fragment: its adapter writes its own fields into the same object as
      // __typename, matching how fromJson reads them from one object.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads its five keys in a single pass with no rewind, so its caller does not buffer it.
   */
  object AdvContext : com.apollographql.apollo.api.Adapter<NewsSearchPageQuery.AdvContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsSearchPageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps pageUrl as Any?, so a string, number, map, list or null is
          // stored as the matching Kotlin value and written back the same way.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is required here; the other four fields stay null when their keys are
      // absent.
      return NewsSearchPageQuery.AdvContext(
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
      value: NewsSearchPageQuery.AdvContext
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

    val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl", "advSiteSection", "fwCallSignSuffix")
  }

  /**
   * Uses the same read-typename, rewind and delegate steps as ParentLink, with
   * AnalyticsContextFragment reading the whole object.
   */
  object AnalyticsContext : com.apollographql.apollo.api.Adapter<NewsSearchPageQuery.AnalyticsContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsSearchPageQuery.AnalyticsContext {
      var __typename: String? = null
      var analyticsContextFragment: AnalyticsContextFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)
      return NewsSearchPageQuery.AnalyticsContext(
          __typename = __typename ?: missingField(reader, "__typename"),
          analyticsContextFragment = analyticsContextFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsSearchPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the same steps again, handing the whole object to NewsAreaConnectionFragment.
   */
  object AreaContainersConnection :
      com.apollographql.apollo.api.Adapter<NewsSearchPageQuery.AreaContainersConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsSearchPageQuery.AreaContainersConnection {
      var __typename: String? = null
      var newsAreaConnectionFragment: NewsAreaConnectionFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needs the same obj(true) buffering at the call site as ParentLink.
      reader.rewind()
      newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)
      return NewsSearchPageQuery.AreaContainersConnection(
          __typename = __typename ?: missingField(reader, "__typename"),
          newsAreaConnectionFragment = newsAreaConnectionFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsSearchPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
