/*
 * Converts the JSON response of the live news page query to and from NewsLivePageQuery.Data and
 * its nested types, with one adapter object per selection level. Data reads the single getLivePage
 * field and hands it to GetLivePage, which sends each of its twelve listed fields to a scalar
 * adapter or to a nested adapter. ParentLink, AnalyticsContext, AreaContainersConnection,
 * DataSource and Metadata each read __typename, rewind the reader and pass the same object to a
 * fragment adapter. They must therefore be reached through obj(true), which buffers the object so
 * that rewind is possible. Writing mirrors reading, in the fixed RESPONSE_NAMES order.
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
import it.mediaset.rtiuikitnews.NewsLivePageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "unused",
)
public object NewsLivePageQuery_ResponseAdapter {
  public object Data : Adapter<NewsLivePageQuery.Data> {
    /**
     * Positions in this list are the indices that selectName returns, so the when branches below
     * depend on its order, and adding a name means adding a matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getLivePage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.Data {
      // Stays null when getLivePage is absent or JSON null, and both give a Data with no page,
      // because this field is never checked with missingField.
      var _getLivePage: NewsLivePageQuery.GetLivePage? = null

      // Fields are matched by name, not by position, so their order in the response does not
      // matter. The loop ends once selectName returns anything other than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream. nullable() turns a JSON
          // null into a null page without calling GetLivePage.
          0 -> _getLivePage = GetLivePage.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewsLivePageQuery.Data(
        getLivePage = _getLivePage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.Data,
    ) {
      // The name must be written before its value, and nullable() writes JSON null when
      // getLivePage is null.
      writer.name("getLivePage")
      GetLivePage.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.getLivePage)
    }
  }

  public object GetLivePage : Adapter<NewsLivePageQuery.GetLivePage> {
    /**
     * Indices 0 to 11 here match the when branches below; for example, the response name
     * "dataSource" yields 9 and lands in the DataSource branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type",
        "lastModified", "url", "parentLink", "advContext", "analyticsContext", "dataSource",
        "areaContainersConnection", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.GetLivePage {
      // Each holder starts null. After the loop only __typename, id and dataSource are required,
      // and the rest may stay null.
      var _typename: String? = null
      var _id: String? = null
      var _title: String? = null
      var _type: PageType? = null
      // lastModified and url are read with NullableAnyAdapter, so they come back as plain untyped
      // JSON values rather than a typed Kotlin class.
      var _lastModified: Any? = null
      var _url: Any? = null
      var _parentLink: NewsLivePageQuery.ParentLink? = null
      var _advContext: NewsLivePageQuery.AdvContext? = null
      var _analyticsContext: NewsLivePageQuery.AnalyticsContext? = null
      var _dataSource: NewsLivePageQuery.DataSource? = null
      var _areaContainersConnection: NewsLivePageQuery.AreaContainersConnection? = null
      var _metadata: NewsLivePageQuery.Metadata? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null handling, so a JSON null is not accepted here as a
          // __typename or id value.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // parentLink, analyticsContext, dataSource, areaContainersConnection and metadata use
          // obj(true) because their adapters call reader.rewind(), which needs the object
          // buffered. advContext reads its fields directly, so it stays on obj(false).
          6 -> _parentLink = ParentLink.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _advContext = AdvContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // There is no nullable() here because dataSource is required, and an absent field
          // reaches missingField below.
          9 -> _dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
          10 -> _areaContainersConnection = AreaContainersConnection.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          11 -> _metadata = Metadata.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws for a required field that never appeared, so no GetLivePage is built
      // without __typename, id and dataSource.
      return NewsLivePageQuery.GetLivePage(
        __typename = _typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        title = _title,
        type = _type,
        lastModified = _lastModified,
        url = _url,
        parentLink = _parentLink,
        advContext = _advContext,
        analyticsContext = _analyticsContext,
        dataSource = _dataSource ?: missingField(reader, "dataSource"),
        areaContainersConnection = _areaContainersConnection,
        metadata = _metadata,
      )
    }

    /**
     * Writes all twelve fields in RESPONSE_NAMES order, nulls included, each name followed by its
     * value. The adapter used for each field matches the one used in fromJson, so a written object
     * reads back the same way.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.GetLivePage,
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
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.analyticsContext)

      writer.name("dataSource")
      DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.areaContainersConnection)

      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  public object ParentLink : Adapter<NewsLivePageQuery.ParentLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads only __typename in a first pass and passes over the other names. It then rewinds to
     * the start of the same object, so the fragment adapter sees every field, including those this
     * loop skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.ParentLink {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Kept aside so that the missingField check runs after the fragment read, which means a
      // missing __typename only fails once the fragment adapter has finished.
      val __typename = _typename

      // Works only because GetLivePage wraps this adapter in obj(true); on a streaming reader, the
      // fields already consumed could not be read again.
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsLivePageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.ParentLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, with
      // no nested name, mirroring how fromJson reads both from one object.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)

    }
  }

  public object AdvContext : Adapter<NewsLivePageQuery.AdvContext> {
    /**
     * Index order matches the branches in fromJson. Only __typename is required; the other four
     * may be absent or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl",
        "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.AdvContext {
      var _typename: String? = null
      var _adUnit: String? = null
      // pageUrl is an untyped value, read and written with NullableAnyAdapter like lastModified
      // and url in GetLivePage.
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
      return NewsLivePageQuery.AdvContext(
        __typename = _typename ?: missingField(reader, "__typename"),
        adUnit = _adUnit,
        pageUrl = _pageUrl,
        advSiteSection = _advSiteSection,
        fwCallSignSuffix = _fwCallSignSuffix,
      )
    }

    /**
     * Emits all five fields and writes JSON null for any unset optional one, so the output always
     * carries every name in RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.AdvContext,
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
   * Uses the same two-pass read as ParentLink: __typename first, then a rewind and a full read of
   * the object by the analytics context fragment adapter.
   */
  public object AnalyticsContext : Adapter<NewsLivePageQuery.AnalyticsContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.AnalyticsContext {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      // Requires the buffered reader that obj(true) supplies in GetLivePage.
      reader.rewind()
      val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)

      return NewsLivePageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.AnalyticsContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields follow __typename inside the same object, with no wrapper of their own.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)

    }
  }

  /**
   * Follows the same two-pass pattern and delegates to the area connection fragment adapter. It is
   * reached through obj(true).nullable(), so a JSON null never gets here.
   */
  public object AreaContainersConnection : Adapter<NewsLivePageQuery.AreaContainersConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.AreaContainersConnection {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      reader.rewind()
      val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)

      return NewsLivePageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.AreaContainersConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)

    }
  }

  /**
   * Follows the same two-pass pattern as ParentLink. Unlike the others, it is reached through
   * obj(true) without nullable(), so its result is always present in a parsed GetLivePage.
   */
  public object DataSource : Adapter<NewsLivePageQuery.DataSource> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.DataSource {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      reader.rewind()
      // After the rewind, the fragment adapter reads again from the first field, so it also sees
      // __typename.
      val newsDataSourceFragment = NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader, customScalarAdapters)

      return NewsLivePageQuery.DataSource(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsDataSourceFragment = newsDataSourceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.DataSource,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer, customScalarAdapters, value.newsDataSourceFragment)

    }
  }

  /**
   * The last fragment wrapper, with the same read order: __typename, then a rewind, then the
   * metadata fragment over the whole object.
   */
  public object Metadata : Adapter<NewsLivePageQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLivePageQuery.Metadata {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      reader.rewind()
      val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)

      return NewsLivePageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsLivePageQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writing the fragment after __typename keeps one fixed output order, but fromJson matches
      // fields by name and does not depend on that order.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)

    }
  }
}
