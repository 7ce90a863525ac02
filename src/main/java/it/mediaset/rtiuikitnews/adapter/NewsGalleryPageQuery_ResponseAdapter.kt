/*
 * Converts the JSON response of the news gallery page query to and from its Kotlin model, one
 * adapter object per nested object type. Reading starts in Data, goes into GetGalleryPage, and
 * from there into one adapter for each nested object. Each fromJson collects the known keys into
 * local variables, then builds the model, and throws through missingField when a required key
 * never appeared. The ParentLink, AnalyticsContext, DataSource, Metadata and
 * AreaContainersConnection adapters read only __typename, rewind, and pass the whole object to a
 * fragment adapter. They rely on their callers wrapping them with obj(true), which buffers the
 * object so that the rewind works.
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
import it.mediaset.rtiuikitnews.NewsGalleryPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * Every nested object is a stateless singleton, so the same adapter instances are shared by all
 * parses and writes.
 */
object NewsGalleryPageQuery_ResponseAdapter {
  /**
   * Adapter for the root data object, whose single field holds the gallery page.
   */
  object Data : Adapter<NewsGalleryPageQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.Data {
      // Stays null when the key is absent, because the field is optional and has no missingField
      // check.
      var getGalleryPage : NewsGalleryPageQuery.GetGalleryPage? = null
      while(true) {
        // selectName returns the position of the matched key in RESPONSE_NAMES. The loop ends at
        // the first result that is not a listed index, which is how the end of the object is
        // handled.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough here, since GetGalleryPage.fromJson never rewinds the reader.
          0 -> getGalleryPage = GetGalleryPage.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty object or a JSON null yields Data with getGalleryPage = null instead of an error.
      return NewsGalleryPageQuery.Data(
        getGalleryPage = getGalleryPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.Data
    ) {
      // Only the key and value are written here. Opening and closing the surrounding object is
      // left to the caller or to the obj() wrapper.
      writer.name("getGalleryPage")
      GetGalleryPage.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.getGalleryPage)
    }

    /**
     * The order must match the when branches in fromJson: "getGalleryPage" at position 0 selects
     * branch 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("getGalleryPage")
  }

  /**
   * Reads and writes the page object. This adapter holds most of the scalar fields and delegates
   * every nested object to the sibling adapters below.
   */
  object GetGalleryPage : Adapter<NewsGalleryPageQuery.GetGalleryPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.GetGalleryPage {
      // Every field starts as null, so a key that never appears keeps that value. Only __typename,
      // id and dataSource are checked afterwards.
      var __typename : String? = null
      var id : String? = null
      var title : String? = null
      var type : PageType? = null
      var lastModified : Any? = null
      var url : Any? = null
      var parentLink : NewsGalleryPageQuery.ParentLink? = null
      var advContext : NewsGalleryPageQuery.AdvContext? = null
      var analyticsContext : NewsGalleryPageQuery.AnalyticsContext? = null
      var dataSource : NewsGalleryPageQuery.DataSource? = null
      var areaContainersConnection : NewsGalleryPageQuery.AreaContainersConnection? = null
      var metadata : NewsGalleryPageQuery.Metadata? = null
      while(true) {
        // Example: a key "dataSource" sits at position 9 of RESPONSE_NAMES, so selectName returns
        // 9 and branch 9 reads it. Reordering the list without renumbering the branches would
        // store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no nullable() wrapper, so __typename is treated as a non-null
          // string. The same goes for id below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // PageType_ResponseAdapter maps the JSON value to the PageType type. nullable() lets a
          // JSON null become a null type.
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // lastModified and url go through NullableAnyAdapter, so they hold whatever plain JSON
          // value arrives, such as a string, number, map or list, without any custom scalar
          // conversion.
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object, because ParentLink.fromJson calls reader.rewind() to
          // read the same object a second time for its fragment.
          6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // AdvContext reads its fields directly and never rewinds, so it is not buffered.
          7 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // There is no nullable() here: dataSource is the only required nested object, and
          // leaving it out of the response makes the build step below fail.
          9 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> metadata = Metadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws instead of returning, so a response without __typename, id or
      // dataSource never produces a partial page object.
      return NewsGalleryPageQuery.GetGalleryPage(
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.GetGalleryPage
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and nullable fields are written as
      // JSON null rather than left out.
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
      // The buffered and nullable wrappers match fromJson, so any object written here can be read
      // back with the same settings.
      writer.name("parentLink")
      ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parentLink)

      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)
      writer.name("analyticsContext")
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.analyticsContext)
      writer.name("dataSource")
      DataSource.obj(true).toJson(writer, customScalarAdapters,
          value.dataSource)
      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.areaContainersConnection)
      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }

    /**
     * The twelve names line up by position with the branches 0 to 11 in fromJson. A new field
     * needs a name here, a branch there and a write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type",
        "lastModified", "url", "parentLink", "advContext","analyticsContext","dataSource", "areaContainersConnection", "metadata")
  }

  /**
   * Reads a parent link object twice: once for its __typename, then again from the start for the
   * fragment's own fields.
   */
  object ParentLink : Adapter<NewsGalleryPageQuery.ParentLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.ParentLink {
      var __typename : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any other key ends this first pass. The fragment adapter picks such keys up after the
          // rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from its start for the fragment
      reader.rewind()
      // The fragment adapter receives the reader positioned at the start of the object, so it sees
      // every key, including those skipped above.
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs after the fragment has been read. A missing __typename therefore
      // fails only after the fragment adapter has finished.
      return NewsGalleryPageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not as
      // a nested object. This keeps the layout that fromJson expects to read back.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Advertising context with plain fields and no fragment. Every field except __typename is
   * optional.
   */
  object AdvContext : Adapter<NewsGalleryPageQuery.AdvContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.AdvContext {
      var __typename : String? = null
      var adUnit : String? = null
      var pageUrl : Any? = null
      var advSiteSection : String? = null
      var fwCallSignSuffix : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing optional keys stay null, so an object containing only __typename is accepted.
      return NewsGalleryPageQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Every field, null or not, is written under its key, in the order of RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.AdvContext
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

    val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl",
        "advSiteSection", "fwCallSignSuffix")
  }

  /**
   * Follows the same two-pass pattern as ParentLink, handing the object to the shared analytics
   * context fragment adapter from the core module.
   */
  object AnalyticsContext : Adapter<NewsGalleryPageQuery.AnalyticsContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.AnalyticsContext {
      var __typename : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from its start for the fragment
      reader.rewind()
      // Must follow the rewind. Without it, the fragment would start reading at the point where
      // this adapter's loop stopped.
      val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)
      return NewsGalleryPageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Follows the two-pass pattern for the required data source object. GetGalleryPage reads it
   * buffered and not nullable.
   */
  object DataSource : Adapter<NewsGalleryPageQuery.DataSource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.DataSource {
      var __typename : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from its start for the fragment
      reader.rewind()
      // The whole buffered object is passed to the news data source fragment adapter.
      val newsDataSourceFragment = NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader,
          customScalarAdapters)
      return NewsGalleryPageQuery.DataSource(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsDataSourceFragment = newsDataSourceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.DataSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer,
          customScalarAdapters, value.newsDataSourceFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Follows the two-pass pattern for the optional metadata object, delegating to the news metadata
   * fragment.
   */
  object Metadata : Adapter<NewsGalleryPageQuery.Metadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.Metadata {
      var __typename : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from its start for the fragment
      reader.rewind()
      // This read needs the buffering from the caller's obj(true); an unbuffered reader would not
      // support going back to the object's start.
      val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)
      return NewsGalleryPageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Follows the two-pass pattern for the optional area containers connection, delegating to the
   * news area connection fragment.
   */
  object AreaContainersConnection : Adapter<NewsGalleryPageQuery.AreaContainersConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsGalleryPageQuery.AreaContainersConnection {
      var __typename : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from its start for the fragment
      reader.rewind()
      // The connection's own content comes only from this fragment adapter. This adapter itself
      // records nothing but __typename.
      val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)
      return NewsGalleryPageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsGalleryPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Like the other fragment writes, this fills the same JSON object that __typename was
      // written into.
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
