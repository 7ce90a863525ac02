/*
 * Converts a news section's attribute JSON to and from NewsBaseSectionAttributesFragment. fromJson
 * and toJson both work on the contents of an object that the caller opens and closes.
 * RESPONSE_NAMES ties each incoming field name to a numbered branch in fromJson.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import it.mediaset.rtiuikitcore.type.SectionFlag
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.type.adapter.SectionFlag_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.SectionVariant_ResponseAdapter

object NewsBaseSectionAttributesFragmentImpl_ResponseAdapter {
  object NewsBaseSectionAttributesFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsBaseSectionAttributesFragment> {
      /**
       * Fields arrive in any order and start as null. When a name repeats, the last value read
       * wins. For {"__typename":"S","variant":null}, selectName yields 0 and then 4, and the next
       * index that matches no branch ends the loop.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsBaseSectionAttributesFragment {
          var __typename: String? = null
          var bgColor: Any? = null
          var brandReference: String? = null
          var flags: List<SectionFlag>? = null
          var variant: SectionVariant? = null
          while (true) {
            // The branch numbers follow the order of RESPONSE_NAMES, so both must change together.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
              2 -> brandReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // The list itself may be null, but each element goes through the non-nullable flag
              // adapter.
              3 -> flags = SectionFlag_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              4 -> variant = SectionVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // __typename is the only field whose absence raises an error through missingField; any
          // other field that was never read remains null.
          return it.mediaset.rtiuikitnews.fragment.NewsBaseSectionAttributesFragment(
            __typename ?: missingField(reader, "__typename"),
            bgColor,
            brandReference,
            flags,
            variant
          )
        }
  
      /**
       * Emits all five names, including null values, in the same order as RESPONSE_NAMES.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsBaseSectionAttributesFragment) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("bgColor")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
          writer.name("brandReference")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandReference)
          writer.name("flags")
          SectionFlag_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.flags)
          writer.name("variant")
          SectionVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
        }
      
      /**
       * selectName returns an index into this list, and that index picks the fromJson branch.
       */
      val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename",
        "bgColor",
        "brandReference",
        "flags",
        "variant"
      )
    }
}
