/*
 * Converts the card attributes fragment between JSON and NewsBaseCardAttributesFragment. fromJson
 * reads the fields of a JSON object the caller has already opened into locals, then builds the
 * value. toJson writes the same eight fields back in RESPONSE_NAMES order. Neither method opens or
 * closes the object, so the caller must do that. Enum and list fields use the core type adapters
 * wrapped with nullable(), and the three color fields are kept as untyped values.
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
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.adapter.CardFlag_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.CardTemplate_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.CardVariant_ResponseAdapter

object NewsBaseCardAttributesFragmentImpl_ResponseAdapter {
  object NewsBaseCardAttributesFragment :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsBaseCardAttributesFragment> {
    /**
     * The order of this list matters: selectName returns a position in it, and the when in
     * fromJson maps each position to a field. Inserting or reordering names needs the same change
     * to the branch numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "template",
        "variant",
        "flags",
        "bgColor",
        "borderColor",
        "textColor",
        "brandReference"
    )

    /**
     * Keys may arrive in any order; for example, a "variant" key selects index 2 and fills
     * variant. A key that never appears leaves its local null, which is accepted for every field
     * except __typename.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsBaseCardAttributesFragment {
      var __typename: String? = null
      var template: CardTemplate? = null
      var variant: CardVariant? = null
      var flags: List<CardFlag>? = null
      var bgColor: Any? = null
      var borderColor: Any? = null
      var textColor: Any? = null
      var brandReference: String? = null
      // Loops until selectName yields an index outside 0..7, which ends this object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> template = CardTemplate_ResponseAdapter.nullable().fromJson(
              reader, customScalarAdapters)
          2 -> variant = CardVariant_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Reads flags as a JSON array of CardFlag values; the whole array may be null, but its
          // elements are not nullable.
          3 -> flags = CardFlag_ResponseAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> borderColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> textColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> brandReference = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField cannot return, so __typename passes as a non-null String to the constructor
      // below.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsBaseCardAttributesFragment(
        __typename = __typename,
        template = template,
        variant = variant,
        flags = flags,
        bgColor = bgColor,
        borderColor = borderColor,
        textColor = textColor,
        brandReference = brandReference
      )
    }

    /**
     * Writes every field, including nulls, so the output always carries all eight keys in a fixed
     * order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsBaseCardAttributesFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("template")
      CardTemplate_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.template)
      writer.name("variant")
      CardVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.variant)
      writer.name("flags")
      CardFlag_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.flags)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("borderColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.borderColor)
      writer.name("textColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("brandReference")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandReference)
    }
  }
}
