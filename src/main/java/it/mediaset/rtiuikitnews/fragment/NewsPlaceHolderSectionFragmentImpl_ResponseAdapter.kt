/*
 * Converts the news placeholder section fragment and its resolver parameters between JSON and the
 * data classes, in both directions. Each adapter has a RESPONSE_NAMES list whose order matches the
 * index branches in its fromJson. The outer adapter hands each element of the resolverParams array
 * to the ResolverParam adapter through the list and obj wrappers. Neither adapter opens or closes
 * its own enclosing JSON object, so the caller must already have the reader or writer inside it.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object NewsPlaceHolderSectionFragmentImpl_ResponseAdapter {
  public object NewsPlaceHolderSectionFragment :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment> {
    /**
     * The index of each name is the value selectName returns for it, so reordering this list means
     * renumbering the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "resolverType",
      "resolverParams",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment {
      var __typename: String? = null
      var resolverType: String? = null
      var resolverParams: List<it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment.ResolverParam>? =
          null
      // Reads fields in any order until selectName gives a result outside the listed indexes; a
      // field seen twice keeps the later value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list; otherwise each element is an object read by the
          // ResolverParam adapter, with obj opening and closing its braces.
          2 -> resolverParams =
              ResolverParam.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, which lets these vars pass as non-null to the
      // constructor; an absent resolverParams is not checked and stays null.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (resolverType == null) {
        missingField(reader, "resolverType")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment(
        __typename = __typename,
        resolverType = resolverType,
        resolverParams = resolverParams
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)

      // Written even when null, so the output always has all three keys, in the same order as
      // RESPONSE_NAMES.
      writer.name("resolverParams")
      ResolverParam.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  public object ResolverParam :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment.ResolverParam> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "key",
      "value",
    )

    /**
     * Same loop as the outer adapter, but all three fields are required; for example
     * {"__typename":"P","key":"k"} fails on the missing value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment.ResolverParam {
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
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (key == null) {
        missingField(reader, "key")
      }
      if (value == null) {
        missingField(reader, "value")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment.ResolverParam(
        __typename = __typename,
        key = key,
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsPlaceHolderSectionFragment.ResolverParam,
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
