/*
 * Converts the JSON response of the news calendar collection query into
 * NewsCalendarCollectionQuery's nested types and writes them back out. Parsing starts at Data,
 * which hands its object to GetCollection, then ItemsConnection, then one Item per list entry plus
 * PageInfo; each Item may also carry CardLink and OnArticleItem. Each fromJson keeps one local per
 * field, fills it as keys arrive in any order, and checks required fields only at the end. Item
 * and CardLink read their object twice through reader.rewind(), so their adapters are built with
 * obj(true).
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsCalendarCollectionQuery
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

public object NewsCalendarCollectionQuery_ResponseAdapter {
  /**
   * Root adapter: getCollection is nullable, so a missing key or a JSON null both yield Data with
   * a null collection and no error.
   */
  public object Data : Adapter<NewsCalendarCollectionQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.Data {
      var collection: NewsCalendarCollectionQuery.GetCollection? = null
      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES and skips other keys;
        // any other result, reached at the end of the object, stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> collection = GetCollection.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsCalendarCollectionQuery.Data(
          collection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.Data
    ) {
      writer.name("getCollection")
      GetCollection.obj(false).nullable().toJson(writer, customScalarAdapters, value.getCollection)
    }
  }

  public object GetCollection : Adapter<NewsCalendarCollectionQuery.GetCollection> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "itemsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.GetCollection {
      var __typename: String? = null
      var id: String? = null
      var itemsConnection: NewsCalendarCollectionQuery.ItemsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> itemsConnection = ItemsConnection.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when __typename never appeared, while id and itemsConnection stay null
      // if absent.
      return NewsCalendarCollectionQuery.GetCollection(
          __typename = __typename ?: missingField(reader, "__typename"),
          id = id,
          itemsConnection = itemsConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.GetCollection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("itemsConnection")
      ItemsConnection.obj(false).nullable().toJson(writer, customScalarAdapters, value.itemsConnection)
    }
  }

  public object ItemsConnection : Adapter<NewsCalendarCollectionQuery.ItemsConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "items", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.ItemsConnection {
      var __typename: String? = null
      var items: List<NewsCalendarCollectionQuery.Item>? = null
      var pageInfo: NewsCalendarCollectionQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null but its entries may not; obj(true) buffers each entry so
          // Item.fromJson can rewind over it.
          1 -> items = Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike items, pageInfo has no nullable() wrapper, so a JSON null here is not accepted,
          // and an absent key fails at construction through missingField.
          2 -> pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsCalendarCollectionQuery.ItemsConnection(
          __typename = __typename ?: missingField(reader, "__typename"),
          items = items,
          pageInfo = pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.ItemsConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("items")
      Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Reads the plain item fields, then fills onArticleItem only when the item's type matches
   * ArticleItem.
   */
  public object Item : Adapter<NewsCalendarCollectionQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "serviceId", "cardTitle",
        "cardLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.Item {
      var __typename: String? = null
      var id: String? = null
      var serviceId: String? = null
      var cardTitle: String? = null
      var cardLink: NewsCalendarCollectionQuery.CardLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardLink = CardLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here directly rather than going through
      // missingField.
      return NewsCalendarCollectionQuery.Item(
          __typename = __typename ?: throw IllegalStateException("__typename was not found"),
          id = id,
          serviceId = serviceId,
          cardTitle = cardTitle,
          cardLink = cardLink,
          onArticleItem = reader.let  {
            // The inline fragment is only read when the type condition matches
            if(possibleTypes("ArticleItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
              // The first pass skipped "date" because it is not in Item's RESPONSE_NAMES;
              // rewinding lets OnArticleItem scan the same object again. For example, an item
              // whose __typename is ArticleItem gets onArticleItem with its date, and an item of
              // any other type gets null.
              reader.rewind()
              OnArticleItem.fromJson(reader, customScalarAdapters)
            } else {
              null
            }
          }
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
      // The fragment's field is written into this same object with no key of its own, so "date"
      // follows "cardLink" only when onArticleItem is set.
      value.onArticleItem?.let { OnArticleItem.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Holds the single field read only for items of type ArticleItem.
   */
  public object OnArticleItem : Adapter<NewsCalendarCollectionQuery.OnArticleItem> {
    public val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.OnArticleItem {
      var date: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // date is kept as Any? through NullableAnyAdapter, with no custom scalar conversion, and
          // stays null if absent.
          0 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsCalendarCollectionQuery.OnArticleItem(
          date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.OnArticleItem
    ) {
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Reads only __typename, then rewinds and passes the whole object to the LinkFragment adapter,
   * which is why cardLink is read through obj(true) in Item.
   */
  public object CardLink : Adapter<NewsCalendarCollectionQuery.CardLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.CardLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment adapter parses from the start of the object, so this call must come after
      // rewind().
      val linkFragment: LinkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)
      return NewsCalendarCollectionQuery.CardLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        linkFragment = linkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.CardLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written inline after __typename in the same object, not under a
      // key of their own.
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * hasNextPage and __typename are required, and endCursor may be null.
   */
  public object PageInfo : Adapter<NewsCalendarCollectionQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsCalendarCollectionQuery.PageInfo {
      var __typename: String? = null
      var hasNextPage: Boolean? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is read with the non-null BooleanAdapter, so it must be present as true or
      // false, while endCursor stays null when absent.
      return NewsCalendarCollectionQuery.PageInfo(
          __typename = __typename ?: missingField(reader, "__typename"),
          hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
          endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsCalendarCollectionQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
