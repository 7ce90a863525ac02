/*
 * Reads and writes the JSON response of NewsPaginatedCollectionQuery, with one adapter object for
 * each nested type. Data reads an optional getCollection, which holds a __typename, an optional id
 * and two optional nested objects. Attributes and ItemsConnection each read their own __typename,
 * then rewind the reader and let a fragment adapter read the same object again. This works because
 * GetCollection reads both objects with obj(true), which buffers them. Writing emits each named
 * field in a fixed order and lets the fragment adapters append their fields to the same object.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitnews.NewsPaginatedCollectionQuery
import it.mediaset.rtiuikitnews.fragment.NewsBaseCollectionAttributesFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object NewsPaginatedCollectionQuery_ResponseAdapter {
  /**
   * @see NewsPaginatedCollectionQuery.Data
   */
  @StabilityInferred(parameters = 0)
  object Data : Adapter<NewsPaginatedCollectionQuery.Data> {
    /**
     * selectName returns the index of the matched name in this list, so index 0 stands for
     * getCollection; any other result ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "getCollection"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsPaginatedCollectionQuery.Data {
      // Stays null if the key never appears, which gives Data a null getCollection.
      var _getCollection: NewsPaginatedCollectionQuery.GetCollection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the begin and end of the surrounding JSON object, and nullable() lets a
          // JSON null map to a null value.
          0 -> _getCollection =
              GetCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsPaginatedCollectionQuery.Data(
          getCollection = _getCollection
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPaginatedCollectionQuery.Data
    ) {
      writer.name("getCollection")
      // The key is written even when getCollection is null, because nullable() writes JSON null
      // for it.
      GetCollection.obj().nullable().toJson(writer, customScalarAdapters, value.getCollection)
    }
  }

  /**
   * @see NewsPaginatedCollectionQuery.GetCollection
   */
  @StabilityInferred(parameters = 0)
  object GetCollection : Adapter<NewsPaginatedCollectionQuery.GetCollection> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "id",
            "attributes",
            "itemsConnection"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsPaginatedCollectionQuery.GetCollection {
      // All four fields start as null. Only __typename is required; the others may be missing or
      // null in the JSON.
      var __typename: String? = null
      var id: String? = null
      var attributes: NewsPaginatedCollectionQuery.Attributes? = null
      var itemsConnection: NewsPaginatedCollectionQuery.ItemsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) so that the Attributes adapter can rewind to the start of this
          // object and read it a second time for its fragment.
          2 -> attributes =
              Attributes.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> itemsConnection =
              ItemsConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename makes missingField raise an error that names the field, so a
      // GetCollection is never built without it.
      return NewsPaginatedCollectionQuery.GetCollection(
          __typename = __typename ?: missingField(reader, "__typename"),
          id = id,
          attributes = attributes,
          itemsConnection = itemsConnection
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPaginatedCollectionQuery.GetCollection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("attributes")
      Attributes.obj(true).nullable().toJson(writer, customScalarAdapters, value.attributes)

      writer.name("itemsConnection")
      ItemsConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.itemsConnection)
    }
  }

  /**
   * @see NewsPaginatedCollectionQuery.Attributes
   */
  @StabilityInferred(parameters = 0)
  object Attributes : Adapter<NewsPaginatedCollectionQuery.Attributes> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsPaginatedCollectionQuery.Attributes {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of the buffered object, so the fragment adapter sees every field
      // from the first one on. This depends on the caller reading this object with obj(true).
      reader.rewind()
      val newsBaseCollectionAttributesFragment =
          NewsBaseCollectionAttributesFragmentImpl_ResponseAdapter.NewsBaseCollectionAttributesFragment.fromJson(reader, customScalarAdapters)

      return NewsPaginatedCollectionQuery.Attributes(
          __typename = __typename ?: missingField(reader, "__typename"),
          newsBaseCollectionAttributesFragment = newsBaseCollectionAttributesFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPaginatedCollectionQuery.Attributes
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name is written first. The fragment adapter writes its own fields straight into
      // the object that already holds __typename.
      NewsBaseCollectionAttributesFragmentImpl_ResponseAdapter.NewsBaseCollectionAttributesFragment.toJson(writer,
          customScalarAdapters, value.newsBaseCollectionAttributesFragment)
    }
  }

  /**
   * @see NewsPaginatedCollectionQuery.ItemsConnection
   */
  @StabilityInferred(parameters = 0)
  object ItemsConnection : Adapter<NewsPaginatedCollectionQuery.ItemsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsPaginatedCollectionQuery.ItemsConnection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rewind as in Attributes: the fragment adapter reads this object from its first
      // field, not from where the loop above stopped.
      reader.rewind()
      val newsItemsConnectionFragment =
          NewsItemsConnectionFragmentImpl_ResponseAdapter.NewsItemsConnectionFragment.fromJson(reader, customScalarAdapters)

      return NewsPaginatedCollectionQuery.ItemsConnection(
          __typename = __typename ?: missingField(reader, "__typename"),
          newsItemsConnectionFragment = newsItemsConnectionFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsPaginatedCollectionQuery.ItemsConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the connection fragment's fields after __typename, inside the same object.
      NewsItemsConnectionFragmentImpl_ResponseAdapter.NewsItemsConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsItemsConnectionFragment)
    }
  }
}
