/*
 * Converts the JSON response of NewsLatestNewsQuery to and from its model objects and back. Data
 * reads the top-level getPage object and hands it to GetPage, which reads the page's scalar fields
 * and passes each nested object to its own adapter. ParentLink, AnalyticsContext,
 * AreaContainersConnection and Metadata read only __typename, then rewind the reader so a shared
 * fragment adapter can parse the same object a second time. AdvContext reads its fields in a
 * single pass. Each toJson writes the same fields in the same order that fromJson reads them.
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
import it.mediaset.rtiuikitnews.NewsLatestNewsQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

object NewsLatestNewsQuery_ResponseAdapter {
  /**
   * Adapter for the root of the response, whose only field is the nullable getPage object.
   */
  object Data : Adapter<NewsLatestNewsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.Data {
      var _getPage: NewsLatestNewsQuery.GetPage? = null

      // selectName gives the position of the next recognised key in RESPONSE_NAMES, so index 0
      // means "getPage". Any other result ends the loop, which happens once the object has no more
      // keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps GetPage without buffering, which is enough because GetPage reads its
          // object once and never rewinds. nullable() lets a JSON null come through as a null
          // getPage.
          0 -> _getPage = GetPage.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // getPage stays null both when the key is absent and when its value is JSON null.
      return NewsLatestNewsQuery.Data(
        getPage = _getPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.Data,
    ) {
      // Only the key and value are written here; the surrounding object braces come from the
      // caller's object wrapper.
      writer.name("getPage")
      GetPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getPage)
    }
  }

  object GetPage : Adapter<NewsLatestNewsQuery.GetPage> {
    /**
     * The position of each name is the index matched in fromJson, from 0 for "__typename" to 10
     * for "metadata". Reordering this list without renumbering the when branches would send values
     * to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type", "lastModified",
        "url", "parentLink", "advContext", "analyticsContext", "areaContainersConnection",
        "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.GetPage {
      // Every field starts as null, so after the loop a null means either that the key never
      // appeared or that its value was JSON null.
      var _typename: String? = null
      var _id: String? = null
      var _title: String? = null
      var _type: PageType? = null
      var _lastModified: Any? = null
      var _url: Any? = null
      var _parentLink: NewsLatestNewsQuery.ParentLink? = null
      var _advContext: NewsLatestNewsQuery.AdvContext? = null
      var _analyticsContext: NewsLatestNewsQuery.AnalyticsContext? = null
      var _areaContainersConnection: NewsLatestNewsQuery.AreaContainersConnection? = null
      var _metadata: NewsLatestNewsQuery.Metadata? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // lastModified and url are read with NullableAnyAdapter, so whatever JSON value arrives
          // is kept as an untyped value rather than a String.
          4 -> _lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // ParentLink, AnalyticsContext, AreaContainersConnection and Metadata are wrapped with
          // obj(true) because their adapters call reader.rewind(). The buffered wrapper reads the
          // whole object first so that rewinding to its start is possible.
          6 -> _parentLink = ParentLink.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _advContext = AdvContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _areaContainersConnection =
              AreaContainersConnection.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          10 -> _metadata = Metadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only __typename and id are required. If either is still null, missingField throws, naming
      // the field, and no GetPage is built.
      return NewsLatestNewsQuery.GetPage(
        __typename = _typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        title = _title,
        type = _type,
        lastModified = _lastModified,
        url = _url,
        parentLink = _parentLink,
        advContext = _advContext,
        analyticsContext = _analyticsContext,
        areaContainersConnection = _areaContainersConnection,
        metadata = _metadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.GetPage,
    ) {
      // Fields are written in the order of RESPONSE_NAMES, and the obj flags below match the ones
      // used in fromJson.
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
      AnalyticsContext.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.analyticsContext)
      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.areaContainersConnection)
      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.metadata)
    }
  }

  /**
   * Adapter for the page's parent link, which keeps __typename and puts every other field into a
   * NewsVisualLinkFragment.
   */
  object ParentLink : Adapter<NewsLatestNewsQuery.ParentLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.ParentLink {
      var _typename: String? = null

      // Only __typename is selected here, so every other key is skipped on this first pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves back to the start of the object, letting the fragment adapter read all of
      // its keys, __typename included. This works only because GetPage wraps this adapter with
      // obj(true).
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      return NewsLatestNewsQuery.ParentLink(
        __typename = _typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.ParentLink,
    ) {
      // The fragment adapter writes its fields into the same JSON object straight after
      // __typename, so the output is one flat object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for the advertising context: five plain fields read in one pass with no fragment and
   * no rewind, which is why GetPage wraps it with obj(false).
   */
  object AdvContext : Adapter<NewsLatestNewsQuery.AdvContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl", "advSiteSection",
        "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.AdvContext {
      var _typename: String? = null
      var _adUnit: String? = null
      var _pageUrl: Any? = null
      var _advSiteSection: String? = null
      var _fwCallSignSuffix: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only required field; a missing adUnit, pageUrl, advSiteSection or
      // fwCallSignSuffix simply stays null.
      return NewsLatestNewsQuery.AdvContext(
        __typename = _typename ?: missingField(reader, "__typename"),
        adUnit = _adUnit,
        pageUrl = _pageUrl,
        advSiteSection = _advSiteSection,
        fwCallSignSuffix = _fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.AdvContext,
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
   * Adapter for the analytics context. It follows the same two-pass pattern as ParentLink, using
   * the AnalyticsContextFragment adapter from the core module.
   */
  object AnalyticsContext : Adapter<NewsLatestNewsQuery.AnalyticsContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.AnalyticsContext {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding depends on the obj(true) wrapper that GetPage uses for analyticsContext.
      reader.rewind()
      val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)
      return NewsLatestNewsQuery.AnalyticsContext(
        __typename = _typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.AnalyticsContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * Adapter for the page's area containers. The first pass reads __typename, then
   * NewsAreaConnectionFragment parses the whole object again.
   */
  object AreaContainersConnection : Adapter<NewsLatestNewsQuery.AreaContainersConnection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.AreaContainersConnection {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter needs the object from its start, so the reader is rewound after
      // __typename has been picked out.
      reader.rewind()
      val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)
      return NewsLatestNewsQuery.AreaContainersConnection(
        __typename = _typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.AreaContainersConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * Adapter for the page metadata, using the same __typename-then-rewind pattern with
   * NewsMetadataFragment.
   */
  object Metadata : Adapter<NewsLatestNewsQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLatestNewsQuery.Metadata {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the buffered obj(true) wrapper in GetPage, this rewind would have no stored object
      // to go back to.
      reader.rewind()
      val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)
      return NewsLatestNewsQuery.Metadata(
        __typename = _typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLatestNewsQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The metadata fragment's fields are appended to the object that already holds __typename.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }
  }
}
