/*
 * Converts the JSON response of the article page query to and from NewsArticlePageQuery model
 * objects. Data reads the single root field and hands it to GetArticlePage. GetArticlePage reads
 * the scalar fields itself and passes each nested object to a sibling adapter in this object.
 * Those sibling adapters, apart from AdvContext, read only __typename, then rewind the buffered
 * object and pass it whole to a shared fragment adapter, so they must be entered through
 * obj(true). Writing mirrors reading: each adapter writes its names in a fixed order, and fragment
 * adapters add their fields into the same JSON object.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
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
import it.mediaset.rtiuikitnews.NewsArticlePageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * Holds one adapter per selection level of the query; each adapter keeps no state beyond its
 * constant name list.
 */
@StabilityInferred(parameters = 0)
public object NewsArticlePageQuery_ResponseAdapter {
  /**
   * Adapter for the query root, whose only field is getArticlePage.
   */
  public object Data : Adapter<NewsArticlePageQuery.Data> {
    /**
     * selectName returns an index into this list, so branch 0 below stands for "getArticlePage".
     */
    public val RESPONSE_NAMES: List<String> = listOf("getArticlePage")

    /**
     * Reads keys until selectName gives an index outside the list; by Apollo's JsonReader contract
     * that happens at the end of the object, and keys that aren't listed are skipped.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.Data {
      // Stays null when the key is absent or JSON null; there is no missingField check here, so a
      // response without getArticlePage still yields Data with a null page.
      var getArticlePage: NewsArticlePageQuery.GetArticlePage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) streams the page object without buffering, because GetArticlePage reads
          // each field once and never rewinds; nullable() turns a JSON null into null instead of
          // entering the object.
          0 -> getArticlePage = GetArticlePage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> return NewsArticlePageQuery.Data(
              getArticlePage = getArticlePage
          )
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.Data,
    ) {
      // The key is always written, with a null value when value.getArticlePage is null, so the
      // output has the same shape the reader accepts.
      writer.name("getArticlePage")
      GetArticlePage.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.getArticlePage)
    }
  }

  /**
   * Adapter for the page object: it reads the scalars itself and sends each nested object to the
   * matching sibling adapter below.
   */
  public object GetArticlePage : Adapter<NewsArticlePageQuery.GetArticlePage> {
    /**
     * Position matters because each when branch keys on the index: "dataSource" is 9 and
     * "metadata" is 11, so inserting a name shifts every later index and the branches must be
     * renumbered to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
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
     * Fields may arrive in any order; each value is kept in a local var, and the model is built
     * only once the reader reports no further listed names.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.GetArticlePage {
      // __typename, id and dataSource start null but are required; they are checked only after the
      // loop ends.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      // lastModified and url go through NullableAnyAdapter, so they hold whatever JSON value the
      // server sent, with no custom scalar conversion.
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsArticlePageQuery.ParentLink? = null
      var advContext: NewsArticlePageQuery.AdvContext? = null
      var analyticsContext: NewsArticlePageQuery.AnalyticsContext? = null
      var dataSource: NewsArticlePageQuery.DataSource? = null
      var areaContainersConnection: NewsArticlePageQuery.AreaContainersConnection? = null
      var metadata: NewsArticlePageQuery.Metadata? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole object so that ParentLink can rewind it and let its
          // fragment adapter read the same fields again.
          6 -> parentLink = ParentLink.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // AdvContext reads its fields directly and never rewinds, so streaming with obj(false)
          // is enough.
          7 -> advContext = AdvContext.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          8 -> analyticsContext = AnalyticsContext.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() wrapper because dataSource is non-null in the model, so a JSON
          // null here is not accepted as a null value.
          9 -> dataSource = DataSource.obj(
              true).fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection = AreaContainersConnection.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          11 -> metadata = Metadata.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // missingField never returns, so after these three checks the values count as non-null
            // for the constructor. Example: {"__typename":"ArticlePage","dataSource":{...}} never
            // hits index 1, leaves id null and stops at the id check.
            if (__typename == null) {
              missingField(reader, "__typename")
            }
            if (id == null) {
              missingField(reader, "id")
            }
            if (dataSource == null) {
              missingField(reader, "dataSource")
            }
            // Optional fields that were absent from the JSON stay null.
            return NewsArticlePageQuery.GetArticlePage(
              __typename = __typename,
              id = id,
              title = title,
              type = type,
              lastModified = lastModified,
              url = url,
              parentLink = parentLink,
              advContext = advContext,
              analyticsContext = analyticsContext,
              dataSource = dataSource,
              areaContainersConnection = areaContainersConnection,
              metadata = metadata
            )
          }
        }
      }
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order, using the same adapter and obj
     * flag per field as fromJson so that the written JSON reads back the same way.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.GetArticlePage,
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
      ParentLink.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.parentLink)

      writer.name("advContext")
      AdvContext.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.advContext)

      writer.name("analyticsContext")
      AnalyticsContext.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)

      writer.name("dataSource")
      // The value is non-null, so it is written without a nullable() wrapper, matching the read
      // side.
      DataSource.obj(
          true).toJson(writer, customScalarAdapters, value.dataSource)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)

      writer.name("metadata")
      Metadata.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  /**
   * Adapter for the advertising context; it reads all of its fields itself, with no fragment and
   * no rewind.
   */
  public object AdvContext : Adapter<NewsArticlePageQuery.AdvContext> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "adUnit",
      "pageUrl",
      "advSiteSection",
      "fwCallSignSuffix"
    )

    /**
     * Only __typename is required; adUnit, pageUrl, advSiteSection and fwCallSignSuffix stay null
     * when absent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Like url on the page, pageUrl is kept as an untyped value.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // missingField does not return, which lets __typename pass as non-null below.
            if (__typename == null) {
              missingField(reader, "__typename")
            }
            return NewsArticlePageQuery.AdvContext(
              __typename = __typename,
              adUnit = adUnit,
              pageUrl = pageUrl,
              advSiteSection = advSiteSection,
              fwCallSignSuffix = fwCallSignSuffix
            )
          }
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.AdvContext,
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
   * The parent link carries a NewsVisualLinkFragment whose fields sit in the same JSON object as
   * __typename.
   */
  public object ParentLink : Adapter<NewsArticlePageQuery.ParentLink> {
    /**
     * Only __typename is listed; every other key is skipped on this first pass and is read later
     * by the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.ParentLink {
      var __typename: String? = null
      // Declared as val and assigned exactly once, after the first pass over the object.
      val newsVisualLinkFragment: NewsVisualLinkFragment

      // The first pass only picks up __typename; break leaves the reader at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets the reader to the start of the buffered object. This works only because
      // GetArticlePage enters this field with obj(true); without the rewind the fragment adapter
      // would find no fields left.
      reader.rewind()
      // The fragment adapter reads the whole object a second time, using its own list of names.
      newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)

      // This check runs after the fragment is parsed, so an error inside the fragment shows before
      // a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsArticlePageQuery.ParentLink(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.ParentLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call: the fragment writes its fields straight into the current object next
      // to __typename, mirroring how they were read from it.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Uses the same two-pass read as ParentLink, with AnalyticsContextFragment as the fragment.
   */
  public object AnalyticsContext : Adapter<NewsArticlePageQuery.AnalyticsContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.AnalyticsContext {
      var __typename: String? = null
      val analyticsContextFragment: AnalyticsContextFragment

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) buffering set up by GetArticlePage for analyticsContext.
      reader.rewind()
      analyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsArticlePageQuery.AnalyticsContext(
        __typename = __typename,
        analyticsContextFragment = analyticsContextFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.AnalyticsContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are merged into the same object as __typename.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * Uses the same two-pass read as ParentLink, with NewsDataSourceFragment. It is the only nested
   * object GetArticlePage reads without nullable(), so the server must send an object here.
   */
  public object DataSource : Adapter<NewsArticlePageQuery.DataSource> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.DataSource {
      var __typename: String? = null
      val newsDataSourceFragment: NewsDataSourceFragment

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on GetArticlePage entering dataSource through obj(true).
      reader.rewind()
      newsDataSourceFragment =
          NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader,
          customScalarAdapters)

      // The fragment is parsed before this check, as in ParentLink.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsArticlePageQuery.DataSource(
        __typename = __typename,
        newsDataSourceFragment = newsDataSourceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.DataSource,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer, customScalarAdapters, value.newsDataSourceFragment)
    }
  }

  /**
   * Uses the same two-pass read as ParentLink, with NewsAreaConnectionFragment as the fragment.
   */
  public object AreaContainersConnection : Adapter<NewsArticlePageQuery.AreaContainersConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.AreaContainersConnection {
      var __typename: String? = null
      val newsAreaConnectionFragment: NewsAreaConnectionFragment

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) buffering set up by GetArticlePage for areaContainersConnection.
      reader.rewind()
      newsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsArticlePageQuery.AreaContainersConnection(
        __typename = __typename,
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.AreaContainersConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object, without a key of their own.
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * Uses the same two-pass read as ParentLink, with NewsMetadataFragment as the fragment.
   */
  public object Metadata : Adapter<NewsArticlePageQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsArticlePageQuery.Metadata {
      var __typename: String? = null
      val newsMetadataFragment: NewsMetadataFragment

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on GetArticlePage entering metadata through obj(true); otherwise the fragment
      // adapter would start at the end of the object.
      reader.rewind()
      newsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)

      // missingField does not return, so __typename is non-null in the constructor call below.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsArticlePageQuery.Metadata(
        __typename = __typename,
        newsMetadataFragment = newsMetadataFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsArticlePageQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written after __typename, in the same object and without a key of
      // their own.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
    }
  }
}
