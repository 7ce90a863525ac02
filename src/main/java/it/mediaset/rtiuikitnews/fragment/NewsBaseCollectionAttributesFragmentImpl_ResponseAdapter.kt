/*
 * Converts a news collection's attribute JSON to and from NewsBaseCollectionAttributesFragment.
 * fromJson accepts fields in any order, matches each name against RESPONSE_NAMES and reads the
 * value with that field's type adapter. toJson writes all eight fields back in one fixed order.
 * Both work inside a JSON object the caller has already opened, and neither opens nor closes it.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.type.adapter.CollectionFlag_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.CollectionLayout_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.CollectionTemplate_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.CollectionVariant_ResponseAdapter

object NewsBaseCollectionAttributesFragmentImpl_ResponseAdapter {
  object NewsBaseCollectionAttributesFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsBaseCollectionAttributesFragment> {
      /**
       * Each field starts null and is set only when its name is read, so a repeated name
       * overwrites the earlier value. For {"__typename":"X","flags":null}, selectName yields 0 and
       * then 4. It then yields an index no branch handles, which ends the loop with only
       * __typename set.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsBaseCollectionAttributesFragment {
          var __typename: String? = null
          var layout: CollectionLayout? = null
          var template: CollectionTemplate? = null
          var variant: CollectionVariant? = null
          var flags: List<CollectionFlag>? = null
          var bgColor: Any? = null
          var textColor: Any? = null
          var themeColor: Any? = null
          while (true) {
            // Each branch number is a position in RESPONSE_NAMES, so renaming or reordering that
            // list without renumbering these branches would send values to the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> layout = CollectionLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> template = CollectionTemplate_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> variant = CollectionVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              // A null list is accepted, but every element goes through the non-nullable flag
              // adapter.
              4 -> flags = CollectionFlag_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              // The three colour fields are kept as untyped values, whatever JSON shape arrives.
              5 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
              6 -> textColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
              7 -> themeColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only __typename is required; missingField raises an error if it never appeared, while
          // the other seven fields may stay null.
          return it.mediaset.rtiuikitnews.fragment.NewsBaseCollectionAttributesFragment(
            __typename ?: missingField(reader, "__typename"),
            layout,
            template,
            variant,
            flags,
            bgColor,
            textColor,
            themeColor
          )
        }
  
      /**
       * Writes explicit nulls through the nullable adapters rather than leaving fields out, so
       * every name appears in the output.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsBaseCollectionAttributesFragment) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("layout")
          CollectionLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
          writer.name("template")
          CollectionTemplate_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.template)
          writer.name("variant")
          CollectionVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
          writer.name("flags")
          CollectionFlag_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.flags)
          writer.name("bgColor")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
          writer.name("textColor")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.textColor)
          writer.name("themeColor")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.themeColor)
        }
      
      /**
       * selectName returns an index into this list, and that index picks the branch in fromJson.
       */
      val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename",
        "layout",
        "template",
        "variant",
        "flags",
        "bgColor",
        "textColor",
        "themeColor"
      )
    }
}
