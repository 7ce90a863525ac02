/*
 * Converts the JSON response of the tag-page query to and from the NewsTagPageQuery model classes,
 * with one adapter object for each nested selection. Data reads getTagPage. GetTagPage reads the
 * page fields and passes each nested object to its own adapter. DataSource adds the TagItem-only
 * fields through OnTagItem, whose lists lead down to Content, RelatedTag and CardLink. Objects
 * that carry a fragment or a type condition are read through obj(true), which buffers them so
 * their adapter can rewind the reader and read the same object a second time. Each toJson writes
 * fields in RESPONSE_NAMES order and writes fragment fields into the enclosing object rather than
 * under a key of their own.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsTagPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsLinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

public object NewsTagPageQuery_ResponseAdapter {
  /**
   * @link AdvContext
   */
  public object AdvContext : Adapter<NewsTagPageQuery.AdvContext> {
    /**
     * These are the field names this adapter accepts. Each name's position is the index selectName
     * returns, so the when branches in fromJson must keep the same order as this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "adUnit",
      "pageUrl",
      "advSiteSection",
      "fwCallSignSuffix",
    )

    /**
     * Reads the ad context in one pass. Names not in RESPONSE_NAMES are skipped by selectName, and
     * the loop leaves through the else branch once the object has no more names. Only __typename
     * is required, so an object holding just __typename gives an AdvContext whose other four
     * fields are null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // pageUrl is kept as the untyped value NullableAnyAdapter produces rather than as a
          // String, so it holds whatever JSON value was read.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when __typename never appeared, so a returned AdvContext always has a
      // type name.
      return NewsTagPageQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Writes all five fields, nulls included, in RESPONSE_NAMES order. When reached through
     * obj(false) from GetTagPage, the wrapper opens and closes the surrounding JSON object around
     * these fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.AdvContext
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
   * @link AnalyticsContext
   */
  public object AnalyticsContext : Adapter<NewsTagPageQuery.AnalyticsContext> {
    /**
     * Only __typename is matched in the first pass; every other key belongs to the fragment and is
     * skipped until the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the object twice: first for __typename, then through the fragment adapter after a
     * rewind. rewind needs a buffered reader, which is why GetTagPage reads this type through
     * obj(true) and not obj(false).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.AnalyticsContext {
      var __typename: String? = null
      var analyticsContextFragment: AnalyticsContextFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the same object again
      reader.rewind()
      // The fragment adapter's result is non-null, so analyticsContextFragment is always set once
      // parsing succeeds.
      analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)
      return NewsTagPageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter write its fields into this same object,
     * giving the flat shape that fromJson expects when it reads the object back.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
    }
  }

  /**
   * @link AreaContainersConnection
   */
  public object AreaContainersConnection : Adapter<NewsTagPageQuery.AreaContainersConnection> {
    /**
     * As with the other fragment holders, only __typename is matched here, and all connection
     * fields are left for the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Two-pass read that fills NewsAreaConnectionFragment; GetTagPage reads this object through
     * obj(true), so it is buffered when the rewind happens.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.AreaContainersConnection {
      var __typename: String? = null
      var newsAreaConnectionFragment: NewsAreaConnectionFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would start after the keys the first loop already
      // consumed and would not see them.
      reader.rewind()
      newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)
      return NewsTagPageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields without a key of its own, so they sit next to __typename in
      // the same object.
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  /**
   * @link CardLink
   */
  public object CardLink : Adapter<NewsTagPageQuery.CardLink> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Same two-pass read, here filling NewsLinkFragment. RelatedTag reads this object through
     * obj(true), which gives the rewind a buffer to return to.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.CardLink {
      var __typename: String? = null
      var newsLinkFragment: NewsLinkFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)
      return NewsTagPageQuery.CardLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.CardLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The link fragment's fields are merged into this object after __typename.
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * @link Content
   */
  public object Content : Adapter<NewsTagPageQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Called once for each element of OnTagItem.content. The list adapter wraps Content.obj(true),
     * so each element is buffered on its own before this two-pass read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.Content {
      var __typename: String? = null
      var newsDataSourceContentFragment: NewsDataSourceContentFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // The whole element is read again here, so the fragment sees __typename as well as the data
      // source fields skipped by the first loop.
      newsDataSourceContentFragment =
          NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)
      return NewsTagPageQuery.Content(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = newsDataSourceContentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The content fragment writes its fields inline after __typename.
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * @link Data
   */
  public object Data : Adapter<NewsTagPageQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getTagPage",
    )

    /**
     * Entry point for the response data. No field is required here: getTagPage stays null when the
     * key is absent or its value is JSON null, so an empty object yields Data(getTagPage = null).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.Data {
      var getTagPage: NewsTagPageQuery.GetTagPage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) streams the page object without buffering, because GetTagPage reads in one
          // pass and never rewinds.
          0 -> getTagPage =
              GetTagPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsTagPageQuery.Data(
        getTagPage = getTagPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.Data
    ) {
      writer.name("getTagPage")
      // The nullable wrapper writes a JSON null when there is no page, so the getTagPage key is
      // always present in the output.
      GetTagPage.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.getTagPage)
    }
  }

  /**
   * @link DataSource
   */
  public object DataSource : Adapter<NewsTagPageQuery.DataSource> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "title",
    )

    /**
     * Reads __typename and title, then uses __typename to decide whether the TagItem fields apply.
     * Because the object is buffered, __typename is still found even when it comes after title or
     * after the TagItem keys.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.DataSource {
      var __typename: String? = null
      var title: String? = null
      var onTagItem: NewsTagPageQuery.OnTagItem? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type condition cannot be evaluated without a type name, so a missing __typename throws
      // IllegalStateException here rather than going through missingField.
      check(__typename != null) { "__typename was not found" }
      val __typename_1 = __typename

      // Only TagItem data sources carry the OnTagItem fields
      if (possibleTypes("TagItem").evaluate(customScalarAdapters.falseVariables, __typename_1,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // For example, with __typename "TagItem" the condition is true, the reader returns to the
        // object's start and OnTagItem reads content and relatedTags. With any other type name
        // onTagItem stays null, and those keys were skipped by the loop.
        reader.rewind()
        onTagItem = OnTagItem.fromJson(reader, customScalarAdapters)
      }

      return NewsTagPageQuery.DataSource(
        __typename = __typename_1,
        title = title,
        onTagItem = onTagItem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.DataSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      // TagItem fields are written only when present and are merged into this object, so a source
      // that is not a TagItem serializes as just __typename and title.
      val it = value.onTagItem
      if (it != null) {
        OnTagItem.toJson(writer, customScalarAdapters, it)
      }

    }
  }

  /**
   * @link GetTagPage
   */
  public object GetTagPage : Adapter<NewsTagPageQuery.GetTagPage> {
    /**
     * Thirteen names, indexed 0 to 12 in the when below. Adding a field means appending a name
     * here and adding a branch with the matching index.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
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
      "dataSource",
    )

    /**
     * Single-pass read of the page. __typename, id and dataSource are required, and missingField
     * throws for whichever of them is absent once the loop ends. All other fields stay null when
     * missing or JSON null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.GetTagPage {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsTagPageQuery.ParentLink? = null
      var date: Any? = null
      var advContext: NewsTagPageQuery.AdvContext? = null
      var analyticsContext: NewsTagPageQuery.AnalyticsContext? = null
      var areaContainersConnection: NewsTagPageQuery.AreaContainersConnection? = null
      var metadata: NewsTagPageQuery.Metadata? = null
      var dataSource: NewsTagPageQuery.DataSource? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // PageType is read through its own adapter made nullable, so a JSON null gives a null
          // type.
          3 -> type =
              PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) or obj(false) follows the child adapter: ParentLink, AnalyticsContext,
          // AreaContainersConnection, Metadata and DataSource rewind, so they must be buffered,
          // while AdvContext reads in one pass.
          6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> advContext = AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          9 -> analyticsContext =
              AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection =
              AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike its neighbours, dataSource is read without nullable(), matching its required
          // status in the constructor call below.
          12 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsTagPageQuery.GetTagPage(
        __typename = __typename ?: missingField(reader, "__typename"),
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
        metadata = metadata,
        dataSource = dataSource ?: missingField(reader, "dataSource")
      )
    }

    /**
     * Writes all thirteen fields in RESPONSE_NAMES order. Each child uses the same obj and
     * nullable wrapping as fromJson, so a written page can be read back by the same adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.GetTagPage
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

      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)

      writer.name("analyticsContext")
      AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.analyticsContext)

      writer.name("areaContainersConnection")
      AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.areaContainersConnection)

      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)

      writer.name("dataSource")
      // dataSource has no nullable() wrapper, matching the non-null field it writes.
      DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)
    }
  }

  /**
   * @link Metadata
   */
  public object Metadata : Adapter<NewsTagPageQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Two-pass read that fills NewsMetadataFragment; GetTagPage reads metadata through obj(true),
     * which makes the rewind possible.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.Metadata {
      var __typename: String? = null
      var newsMetadataFragment: NewsMetadataFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // After the rewind the fragment reads the full metadata object, including the keys the first
      // loop skipped.
      newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)
      return NewsTagPageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The metadata fragment's fields are written inline after __typename.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
    }
  }

  /**
   * @link OnTagItem
   */
  public object OnTagItem : Adapter<NewsTagPageQuery.OnTagItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "content",
      "relatedTags",
    )

    /**
     * Reads the TagItem lists from the object DataSource has just rewound and matches no
     * __typename itself. Either list stays null when absent. The element adapters carry no
     * nullable() wrapper, so each element is read as an object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.OnTagItem {
      var content: List<NewsTagPageQuery.Content>? = null
      var relatedTags: List<NewsTagPageQuery.RelatedTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Content elements are buffered with obj(true) because Content rewinds for its fragment.
          // RelatedTag elements use obj(false) because RelatedTag reads in one pass.
          0 -> content =
              Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> relatedTags =
              RelatedTag.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsTagPageQuery.OnTagItem(
        content = content,
        relatedTags = relatedTags
      )
    }

    /**
     * Writes both keys even when their lists are null, and is called by DataSource only when
     * onTagItem is present.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.OnTagItem
    ) {
      writer.name("content")
      Content.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.content)

      writer.name("relatedTags")
      RelatedTag.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.relatedTags)
    }
  }

  /**
   * @link ParentLink
   */
  public object ParentLink : Adapter<NewsTagPageQuery.ParentLink> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Same two-pass read, filling NewsVisualLinkFragment; GetTagPage reads parentLink through
     * obj(true) so the rewind has a buffer to return to.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.ParentLink {
      var __typename: String? = null
      var newsVisualLinkFragment: NewsVisualLinkFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
      return NewsTagPageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The visual link fragment's fields are merged into this object after __typename.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * @link RelatedTag
   */
  public object RelatedTag : Adapter<NewsTagPageQuery.RelatedTag> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "title",
      "cardLink",
    )

    /**
     * Reads in one pass without rewinding, which lets OnTagItem stream its elements with
     * obj(false). Its cardLink child is buffered separately through obj(true) because CardLink
     * rewinds.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTagPageQuery.RelatedTag {
      var __typename: String? = null
      var title: String? = null
      var cardLink: NewsTagPageQuery.CardLink? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardLink = CardLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsTagPageQuery.RelatedTag(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = title,
        cardLink = cardLink
      )
    }

    /**
     * Writes __typename, title and cardLink in RESPONSE_NAMES order; a missing cardLink is written
     * as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsTagPageQuery.RelatedTag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
    }
  }
}
