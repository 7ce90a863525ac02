/*
 * Converts the action fragment between JSON and ActionFragment objects. The outer adapter reads
 * the typename, id and params, and hands each params element to the Param adapter through list and
 * nullable wrappers. Both adapters read fields in any order into local nullable variables before
 * building the object, and they write fields back in a fixed order.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.type.ActionId
import it.mediaset.rtiuikitcore.type.adapter.ActionId_ResponseAdapter

object ActionFragmentImpl_ResponseAdapter {
  object ActionFragment : Adapter<it.mediaset.rtiuikitcore.fragment.ActionFragment> {
    /**
     * Positions in this list are the indices selectName returns, so they must match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "params")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.ActionFragment {
      var __typename: String? = null
      var id: ActionId? = null
      var params: List<it.mediaset.rtiuikitcore.fragment.ActionFragment.Param>? = null

      while(true) {
        // The loop ends on any result other than 0, 1 or 2. A field seen twice keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = ActionId_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Params may be absent or JSON null, and both cases leave it null. Otherwise each array
          // element is read as an object by the Param adapter.
          2 -> params = Param.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing typename or id stops reading through missingField, while params stays null when
      // it was not sent.
      return it.mediaset.rtiuikitcore.fragment.ActionFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        params = params
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitcore.fragment.ActionFragment
    ) {
      // Only names and values are written here, so opening and closing the enclosing object is
      // left to the caller.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      ActionId_ResponseAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("params")
      // A null params list is written as JSON null rather than left out.
      Param.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.params)
    }
  }

  object Param : Adapter<it.mediaset.rtiuikitcore.fragment.ActionFragment.Param> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.ActionFragment.Param {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while(true) {
        // Any index outside 0 to 2 stops the loop, as in the outer adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, so if any one is absent, parsing stops with missingField.
      return it.mediaset.rtiuikitcore.fragment.ActionFragment.Param(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitcore.fragment.ActionFragment.Param
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
