/*
 * Converts the JSON response of NewsPodcastPageQuery to and from its Kotlin model classes, with
 * one adapter object per nested selection. Data reads the single getPodcastPage field through
 * GetPodcastPage, which hands each object-valued field to the adapters below it; toJson walks the
 * same tree in the same order. Each fromJson gathers fields into local nullable variables inside a
 * name-selection loop, then builds the model and fails on any required field that never arrived.
 * Five nested adapters read __typename, rewind the reader and give the whole object to a fragment
 * adapter, so callers must wrap them with obj(true) to allow that rewind.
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
import it.mediaset.rtiuikitnews.NewsPodcastPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * The nested objects hold no mutable state, only fixed name lists, so each adapter can be reused
 * across parses.
 */
object NewsPodcastPageQuery_ResponseAdapter {
  object Data : Adapter<NewsPodcastPageQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches match on that position, so
     * reordering the names means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("getPodcastPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.Data {
      var getPodcastPage: NewsPodcastPageQuery.GetPodcastPage? = null

      // Fields are taken in whatever order the JSON gives them. Any result other than 0 ends the
      // loop, and getPodcastPage stays null if the key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads straight from the stream, which is enough because GetPodcastPage
          // never rewinds. nullable() turns a JSON null into a null page instead of calling the
          // inner adapter.
          0 -> getPodcastPage = GetPodcastPage.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsPodcastPageQuery.Data(
        getPodcastPage = getPodcastPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.Data
    ) {
      // The key is written even when getPodcastPage is null, so the output has the same shape as a
      // parsed response.
      writer.name("getPodcastPage")
      GetPodcastPage.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.getPodcastPage)
    }
  }

  object GetPodcastPage : Adapter<NewsPodcastPageQuery.GetPodcastPage> {
    /**
     * Branch numbers in fromJson are positions in this list, running from 0 for __typename to 11
     * for metadata.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type", "lastModified",
        "url", "parentLink", "advContext", "analyticsContext", "dataSource",
        "areaContainersConnection", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.GetPodcastPage {
      // Every local starts as null. Only __typename, id and dataSource are checked for presence
      // when the model is built; the rest may stay null.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsPodcastPageQuery.ParentLink? = null
      var advContext: NewsPodcastPageQuery.AdvContext? = null
      var analyticsContext: NewsPodcastPageQuery.AnalyticsContext? = null
      var dataSource: NewsPodcastPageQuery.DataSource? = null
      var areaContainersConnection: NewsPodcastPageQuery.AreaContainersConnection? = null
      var metadata: NewsPodcastPageQuery.Metadata? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename and id go through StringAdapter, which expects a non-null string, while
          // title uses the nullable variant.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // lastModified and url are read as untyped values with NullableAnyAdapter, so the model
          // holds Any? and callers must check the runtime type.
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the parentLink object so ParentLink.fromJson can rewind and read it
          // again for its fragment. The other four rewinding adapters below are also wrapped with
          // obj(true) for this reason.
          6 -> parentLink = ParentLink.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // AdvContext reads its fields in one pass and never rewinds, so it is wrapped with
          // obj(false) like the top-level page.
          7 -> advContext = AdvContext.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          8 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // dataSource has no nullable() wrapper, so a JSON null here is not turned into a null
          // value. An absent key is reported by missingField below.
          9 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection =
              AreaContainersConnection.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          11 -> metadata = Metadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required fields use the elvis operator with missingField, which raises an error naming the
      // field. For example, a page object with __typename and dataSource but no id fails on "id",
      // while a missing title just leaves title null.
      return NewsPodcastPageQuery.GetPodcastPage(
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
      value: NewsPodcastPageQuery.GetPodcastPage
    ) {
      // Field order and the obj flags match fromJson, so JSON written here can be read back by the
      // same adapter.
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
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.analyticsContext)

      writer.name("dataSource")
      // Written without nullable() because the model's dataSource is non-null.
      DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.areaContainersConnection)

      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.metadata)
    }
  }

  object AdvContext : Adapter<NewsPodcastPageQuery.AdvContext> {
    /**
     * Only __typename is required here; the other four fields are optional and stay null when
     * absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl", "advSiteSection",
        "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      // pageUrl is an untyped value kept as Any?, like url on the page.
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewsPodcastPageQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Writes all five fields, nulls included, in the order of RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.AdvContext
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

  object AnalyticsContext : Adapter<NewsPodcastPageQuery.AnalyticsContext> {
    /**
     * Only __typename is taken directly; every other field of this object is parsed by the
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.AnalyticsContext {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the object from its start so the fragment sees all fields
      reader.rewind()
      // The fragment adapter parses the same buffered object a second time and builds its own
      // model, which is stored next to __typename. This only works when the caller wrapped this
      // adapter with obj(true).
      val analyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a missing __typename still
      // fails even when the fragment succeeded.
      return NewsPodcastPageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same JSON object right after __typename, with no
      // nested key, just as fromJson read them from one object.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as AnalyticsContext: __typename first, then the visual link
   * fragment reads everything again from the rewound object.
   */
  object ParentLink : Adapter<NewsPodcastPageQuery.ParentLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.ParentLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the object from its start so the fragment sees all fields
      reader.rewind()
      // The whole parentLink object is parsed here by the visual link fragment adapter.
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      return NewsPodcastPageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields flat into the parentLink object so the two-pass read in
      // fromJson finds them again.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Same pattern, handing off to the area connection fragment. GetPodcastPage wraps this adapter
   * with nullable(), so a null connection is handled before this code runs.
   */
  object AreaContainersConnection : Adapter<NewsPodcastPageQuery.AreaContainersConnection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.AreaContainersConnection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the object from its start so the fragment sees all fields
      reader.rewind()
      // The connection's remaining fields are read only by this fragment adapter, after the
      // rewind.
      val newsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)
      return NewsPodcastPageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * Same pattern, but GetPodcastPage applies no nullable() to it, so a present dataSource key
   * always runs this adapter.
   */
  object DataSource : Adapter<NewsPodcastPageQuery.DataSource> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.DataSource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the object from its start so the fragment sees all fields
      reader.rewind()
      // The data source fragment reads the rewound object. Its result is non-optional in the
      // model, like the dataSource field that holds it.
      val newsDataSourceFragment =
          NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader,
          customScalarAdapters)
      return NewsPodcastPageQuery.DataSource(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsDataSourceFragment = newsDataSourceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.DataSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields follow __typename in the same object, as in the other fragment holders.
      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer,
          customScalarAdapters, value.newsDataSourceFragment)
    }
  }

  /**
   * Last of the five rewinding adapters, handing the object to the metadata fragment. Its caller
   * wraps it with obj(true) and nullable().
   */
  object Metadata : Adapter<NewsPodcastPageQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsPodcastPageQuery.Metadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the object from its start so the fragment sees all fields
      reader.rewind()
      // The metadata fragment adapter parses the whole buffered object from its start.
      val newsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)
      return NewsPodcastPageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPodcastPageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the metadata fragment's fields after __typename, keeping this adapter's output
      // readable by its own fromJson.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }
  }
}
