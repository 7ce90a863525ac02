/*
 * Converts the JSON response of PageLastModifiedQuery to and from its Kotlin classes with Apollo's
 * streaming JsonReader and JsonWriter. Data reads the single "getPage" field and hands that object
 * to GetPage, wrapped as nullable so a JSON null yields a null page. GetPage matches each field
 * name by its index in RESPONSE_NAMES, requires __typename and id, and keeps lastModified untyped.
 * Both toJson methods write the same names in the same order as their RESPONSE_NAMES lists.
 */
package it.mediaset.rtiuikitcore.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import it.mediaset.rtiuikitcore.PageLastModifiedQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PageLastModifiedQuery_ResponseAdapter {

  object Data : Adapter<PageLastModifiedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageLastModifiedQuery.Data {
      var getPage: PageLastModifiedQuery.GetPage? = null
      // Only index 0 ("getPage") keeps the loop going; any other result from selectName ends it,
      // and if "getPage" is never seen the page stays null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // nullable() turns a JSON null into a null GetPage; if the name appeared more than once,
        // the last value read would win.
        getPage = GetPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
      }
      return PageLastModifiedQuery.Data(getPage = getPage)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageLastModifiedQuery.Data,
    ) {
      writer.name("getPage")
      GetPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getPage)
    }
  }

  object GetPage : Adapter<PageLastModifiedQuery.GetPage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "lastModified")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PageLastModifiedQuery.GetPage {
      var __typename: String? = null
      var id: String? = null
      // NullableAnyAdapter keeps whatever JSON value arrives here, including null, so no type is
      // imposed on lastModified.
      var lastModified: Any? = null
      while(true) {
        // The indexes 0, 1 and 2 must match the order of RESPONSE_NAMES; reordering that list
        // without this when would swap fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a response lacking __typename or id fails here, while a
      // missing lastModified stays null.
      return PageLastModifiedQuery.GetPage(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        lastModified = lastModified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageLastModifiedQuery.GetPage,
    ) {
      // The fields are written in the same order fromJson expects, so what toJson writes can be
      // read back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lastModified")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)
    }
  }
}
