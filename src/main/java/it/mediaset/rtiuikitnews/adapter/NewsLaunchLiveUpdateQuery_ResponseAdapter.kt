/*
 * Converts the JSON response of the news launch live-update query into NewsLaunchLiveUpdateQuery
 * model objects and writes those objects back to JSON. Data reads the optional getItem object.
 * GetItem reads only __typename first, then rewinds and passes the same object to whichever of the
 * four type-condition adapters matches that name. Each of those adapters reads an optional
 * cardLiveUpdates list, whose elements go through one of four CardLiveUpdate adapters that require
 * __typename, title and datetime. Writing follows the same path, and the fragment fields are
 * merged into the parent JSON object.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsLaunchLiveUpdateQuery
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.missingField

/**
 * The adapters are singleton objects with no mutable fields, so one instance can serve every parse
 * and serialization.
 */
public object NewsLaunchLiveUpdateQuery_ResponseAdapter {
  public object Data : Adapter<NewsLaunchLiveUpdateQuery.Data> {
    /**
     * Field names that selectName matches against; the index it returns picks the branch in
     * fromJson, so the list order must match the when cases.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getItem")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.Data {
      var _getItem: NewsLaunchLiveUpdateQuery.GetItem? = null
      // The loop ends as soon as selectName returns anything but 0, which it does once no listed
      // key remains; getItem stays null when the key is absent or holds JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the getItem object so that GetItem.fromJson can rewind it and read
          // it again for each type condition; without the buffer, rewind has nothing to return to.
          0 -> _getItem = GetItem.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsLaunchLiveUpdateQuery.Data(
        getItem = _getItem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.Data,
    ) {
      // The getItem key is always written, with a null value when value.getItem is null.
      writer.name("getItem")
      GetItem.obj(true).nullable().toJson(writer, customScalarAdapters, value.getItem)
    }
  }

  /**
   * Reads a polymorphic item in two kinds of pass: one pass that collects only __typename, then
   * one pass over the same buffered object for each type condition that matches.
   */
  public object GetItem : Adapter<NewsLaunchLiveUpdateQuery.GetItem> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.GetItem {
      var __typename: String? = null
      var _onArticleItem: NewsLaunchLiveUpdateQuery.OnArticleItem? = null
      var _onVideoItem: NewsLaunchLiveUpdateQuery.OnVideoItem? = null
      var _onGalleryItem: NewsLaunchLiveUpdateQuery.OnGalleryItem? = null
      var _onGenericItem: NewsLaunchLiveUpdateQuery.OnGenericItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any other key, including cardLiveUpdates, is passed over in this first pass and read
          // later by the fragment adapters.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only discriminator, so without it no fragment can be chosen and parsing
      // stops with an IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Check if the object matches each type condition
      if (possibleTypes("ArticleItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass already consumed the object, so rewind moves the reader back to its start
        // before the fragment adapter scans every key again.
        reader.rewind()
        _onArticleItem = OnArticleItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VideoItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("GalleryItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGalleryItem = OnGalleryItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("GenericItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGenericItem = OnGenericItem.fromJson(reader, customScalarAdapters)
      }
      return NewsLaunchLiveUpdateQuery.GetItem(
        __typename = __typename,
        onArticleItem = _onArticleItem,
        onVideoItem = _onVideoItem,
        onGalleryItem = _onGalleryItem,
        onGenericItem = _onGenericItem
      )
    }

    /**
     * The obj wrapper around this adapter opens and closes the JSON object, so this method writes
     * only the members.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.GetItem,
    ) {
      // __typename is written first, then each non-null fragment writes its cardLiveUpdates key
      // into this same object rather than into a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onArticleItem != null) {
        OnArticleItem.toJson(writer, customScalarAdapters, value.onArticleItem)
      }
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onGalleryItem != null) {
        OnGalleryItem.toJson(writer, customScalarAdapters, value.onGalleryItem)
      }
      if (value.onGenericItem != null) {
        OnGenericItem.toJson(writer, customScalarAdapters, value.onGenericItem)
      }
    }
  }

  /**
   * Adapter for the ArticleItem type condition; on the rewound object it picks out cardLiveUpdates
   * and leaves __typename and any other key unread.
   */
  public object OnArticleItem : Adapter<NewsLaunchLiveUpdateQuery.OnArticleItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardLiveUpdates")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.OnArticleItem {
      var _cardLiveUpdates: List<NewsLaunchLiveUpdateQuery.CardLiveUpdate>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list elements are non-null objects read with obj(false), since CardLiveUpdate
          // never rewinds. The list itself is nullable: JSON null or an absent key leaves it null,
          // and an empty array gives an empty list.
          0 -> _cardLiveUpdates = CardLiveUpdate.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsLaunchLiveUpdateQuery.OnArticleItem(
        cardLiveUpdates = _cardLiveUpdates
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.OnArticleItem,
    ) {
      writer.name("cardLiveUpdates")
      // The key is always emitted, as null when the list is null, so an item parsed without
      // cardLiveUpdates is written back with an explicit null.
      CardLiveUpdate.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
    }
  }

  /**
   * Same shape as OnArticleItem, but it serves the VideoItem condition and its elements are
   * NewsLaunchLiveUpdateQuery.CardLiveUpdate1.
   */
  public object OnVideoItem : Adapter<NewsLaunchLiveUpdateQuery.OnVideoItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardLiveUpdates")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.OnVideoItem {
      var _cardLiveUpdates: List<NewsLaunchLiveUpdateQuery.CardLiveUpdate1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A single null element inside the array fails the parse, because the element adapter is
          // not wrapped in nullable().
          0 -> _cardLiveUpdates = CardLiveUpdate1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsLaunchLiveUpdateQuery.OnVideoItem(
        cardLiveUpdates = _cardLiveUpdates
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.OnVideoItem,
    ) {
      writer.name("cardLiveUpdates")
      CardLiveUpdate1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
    }
  }

  /**
   * Serves the GalleryItem condition; its elements use CardLiveUpdate2, so a change to entry
   * parsing here does not affect the other three fragments.
   */
  public object OnGalleryItem : Adapter<NewsLaunchLiveUpdateQuery.OnGalleryItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardLiveUpdates")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.OnGalleryItem {
      var _cardLiveUpdates: List<NewsLaunchLiveUpdateQuery.CardLiveUpdate2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in the other fragment adapters, a missing array and an empty array are kept apart:
          // null versus an empty list.
          0 -> _cardLiveUpdates = CardLiveUpdate2.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsLaunchLiveUpdateQuery.OnGalleryItem(
        cardLiveUpdates = _cardLiveUpdates
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.OnGalleryItem,
    ) {
      writer.name("cardLiveUpdates")
      CardLiveUpdate2.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
    }
  }

  /**
   * Serves the GenericItem condition with CardLiveUpdate3 elements; it is reached only when
   * __typename equals "GenericItem" exactly.
   */
  public object OnGenericItem : Adapter<NewsLaunchLiveUpdateQuery.OnGenericItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardLiveUpdates")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.OnGenericItem {
      var _cardLiveUpdates: List<NewsLaunchLiveUpdateQuery.CardLiveUpdate3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardLiveUpdates = CardLiveUpdate3.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsLaunchLiveUpdateQuery.OnGenericItem(
        cardLiveUpdates = _cardLiveUpdates
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.OnGenericItem,
    ) {
      writer.name("cardLiveUpdates")
      // Like the other fragment adapters, it writes only the cardLiveUpdates member into the
      // object that GetItem.toJson has already started.
      CardLiveUpdate3.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
    }
  }

  /**
   * Reads one live-update entry for ArticleItem; all three fields are required, and their keys may
   * arrive in any order.
   */
  public object CardLiveUpdate : Adapter<NewsLaunchLiveUpdateQuery.CardLiveUpdate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "datetime")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.CardLiveUpdate {
      var __typename: String? = null
      var title: String? = null
      // datetime is a custom scalar kept as Any. AnyAdapter decodes whatever plain JSON value is
      // present, for example a String for a quoted timestamp or a Map for a nested object.
      var datetime: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> datetime = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required keys are checked only after the loop, so their order in the JSON does not
      // matter. A key that is absent or set to JSON null is reported through missingField with the
      // reader, and no CardLiveUpdate is built.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      if (title == null) {
        missingField(reader, "title")
        throw NullPointerException()
      }
      if (datetime == null) {
        missingField(reader, "datetime")
        throw NullPointerException()
      }
      return NewsLaunchLiveUpdateQuery.CardLiveUpdate(
        __typename = __typename,
        title = title,
        datetime = datetime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.CardLiveUpdate,
    ) {
      // Keys are written in the fixed order __typename, title, datetime, whatever order they were
      // read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("datetime")
      // AnyAdapter writes datetime back as the same kind of JSON value it was read as, so a string
      // timestamp round-trips as a string.
      AnyAdapter.toJson(writer, customScalarAdapters, value.datetime)
    }
  }

  /**
   * Parsing rules are identical to CardLiveUpdate, but this is a separate adapter because
   * OnVideoItem needs NewsLaunchLiveUpdateQuery.CardLiveUpdate1 elements.
   */
  public object CardLiveUpdate1 : Adapter<NewsLaunchLiveUpdateQuery.CardLiveUpdate1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "datetime")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.CardLiveUpdate1 {
      var __typename: String? = null
      var title: String? = null
      var datetime: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> datetime = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same null checks apply: one missing field among __typename, title and datetime rejects
      // the entry, and with it the whole cardLiveUpdates list of the video item.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      if (title == null) {
        missingField(reader, "title")
        throw NullPointerException()
      }
      if (datetime == null) {
        missingField(reader, "datetime")
        throw NullPointerException()
      }
      return NewsLaunchLiveUpdateQuery.CardLiveUpdate1(
        __typename = __typename,
        title = title,
        datetime = datetime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.CardLiveUpdate1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("datetime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.datetime)
    }
  }

  /**
   * Entry adapter for gallery items, producing NewsLaunchLiveUpdateQuery.CardLiveUpdate2 with the
   * same three required fields.
   */
  public object CardLiveUpdate2 : Adapter<NewsLaunchLiveUpdateQuery.CardLiveUpdate2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "datetime")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.CardLiveUpdate2 {
      var __typename: String? = null
      var title: String? = null
      var datetime: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> datetime = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      if (title == null) {
        missingField(reader, "title")
        throw NullPointerException()
      }
      // A JSON null datetime counts as missing here, because AnyAdapter yields null for it and
      // that null is treated like an absent key.
      if (datetime == null) {
        missingField(reader, "datetime")
        throw NullPointerException()
      }
      return NewsLaunchLiveUpdateQuery.CardLiveUpdate2(
        __typename = __typename,
        title = title,
        datetime = datetime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.CardLiveUpdate2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("datetime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.datetime)
    }
  }

  /**
   * Entry adapter for generic items, producing NewsLaunchLiveUpdateQuery.CardLiveUpdate3. It is
   * the last of four copies, so any change to entry parsing has to be repeated in each of them.
   */
  public object CardLiveUpdate3 : Adapter<NewsLaunchLiveUpdateQuery.CardLiveUpdate3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "datetime")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsLaunchLiveUpdateQuery.CardLiveUpdate3 {
      var __typename: String? = null
      var title: String? = null
      var datetime: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> datetime = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      if (title == null) {
        missingField(reader, "title")
        throw NullPointerException()
      }
      // The check on datetime comes last, so an entry missing both title and datetime is reported
      // for title.
      if (datetime == null) {
        missingField(reader, "datetime")
        throw NullPointerException()
      }
      return NewsLaunchLiveUpdateQuery.CardLiveUpdate3(
        __typename = __typename,
        title = title,
        datetime = datetime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsLaunchLiveUpdateQuery.CardLiveUpdate3,
    ) {
      // Output mirrors the input keys one to one; no beginObject is called here because the obj
      // wrapper in OnGenericItem handles the braces.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("datetime")
      AnyAdapter.toJson(writer, customScalarAdapters, value.datetime)
    }
  }
}
