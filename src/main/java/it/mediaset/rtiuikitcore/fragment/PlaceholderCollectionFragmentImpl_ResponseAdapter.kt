/*
 * Converts the PlaceholderCollectionFragment model to and from JSON, in both directions. The outer
 * adapter reads __typename, resolverType and an optional array of parameter objects. It hands each
 * array element to the nested ResolverParam adapter through the list and nullable wrappers. Both
 * adapters follow the same pattern: they collect fields by name in any order, then fail on any
 * required field that is still null.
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

object PlaceholderCollectionFragmentImpl_ResponseAdapter {

  object PlaceholderCollectionFragment: Adapter<it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment>  {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below key
     * on positions 0 to 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment {
      var __typename: String? = null
      var resolverType: String? = null
      var resolverParams: List<it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment.ResolverParam>? = null

      // Fields may arrive in any order. Any index outside 0..2 ends the loop, and a name repeated
      // in the input overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) reads each element without buffering, since ResolverParam never rewinds.
          // nullable accepts a JSON null, and an absent key is never assigned. For example,
          // {"__typename":"A","resolverType":"B"} yields resolverParams = null.
          2 -> resolverParams =
              ResolverParam.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so reaching the constructor means the required fields are non-null
      // and the !! below cannot fail; resolverParams has no such check.
      if(__typename == null) {
          missingField(reader, "__typename")
      }

      if(resolverType == null) {
          missingField(reader, "resolverType")
      }


      return it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment(
        __typename = __typename!!,
        resolverType = resolverType!!,
        resolverParams = resolverParams
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)

      writer.name("resolverParams")
      // A null resolverParams is written as an explicit JSON null, so the output always has all
      // three keys.
      ResolverParam.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.resolverParams)

    }
  }

  object ResolverParam: Adapter<it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment.ResolverParam> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment.ResolverParam {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three parameter fields are required. An element like {"key":"k"} fails here on
      // __typename, before key or value are checked.
      if(__typename == null) {
          missingField(reader, "__typename")
      }

      if(key == null) {
          missingField(reader, "key")
      }

      if(value == null) {
          missingField(reader, "value")
      }


      return it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment.ResolverParam(
        __typename = __typename!!,
        key = key!!,
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitcore.fragment.PlaceholderCollectionFragment.ResolverParam) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

    }
  }
}
