/*
 * Converts VisualLinkFragment to and from JSON. fromJson reads fields in whatever order they
 * arrive, matching each name to its index in RESPONSE_NAMES, and toJson writes them back in that
 * list's order. Enum-typed fields go through their own type adapters, wrapped with nullable()
 * where the field may be absent. Neither method opens or closes the JSON object itself, so the
 * caller must position the reader or writer inside it.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.LinkTarget_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.LinkType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter

object VisualLinkFragmentImpl_ResponseAdapter {
  object VisualLinkFragment : Adapter<it.mediaset.rtiuikitcore.fragment.VisualLinkFragment> {
    /**
     * The order of this list matters: selectName returns a name's position here, and the branches
     * in fromJson depend on those positions, so "label" must stay at 4.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "value",
      "type",
      "target",
      "label",
      "color",
      "referenceType",
      "referenceId",
      "iconReference",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.VisualLinkFragment {
      // Every local starts as null so that a key never seen can be detected after the loop, while
      // optional fields simply stay null.
      var __typename: String? = null
      var `value`: String? = null
      var type: LinkType? = null
      var target: LinkTarget? = null
      var label: String? = null
      var color: Any? = null
      var referenceType: ReferenceType? = null
      var referenceId: String? = null
      var iconReference: String? = null
      while (true) {
        // If a key appears twice, the later value overwrites the earlier one; any index without a
        // branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null instead of handing it to the enum
          // adapter.
          3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> color = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> referenceType =
              ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> iconReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These three fields are non-null in the data class; missingField never returns, which lets
      // the constructor call below accept them as non-null.
      if (__typename == null) missingField(reader, "__typename")
      if (value == null) missingField(reader, "value")
      if (type == null) missingField(reader, "type")
      return it.mediaset.rtiuikitcore.fragment.VisualLinkFragment(
        __typename = __typename,
        value = value,
        type = type,
        target = target,
        label = label,
        color = color,
        referenceType = referenceType,
        referenceId = referenceId,
        iconReference = iconReference,
      )
    }

    /**
     * Every key is written even when its value is null, so the output always holds all nine names,
     * with nullable adapters emitting null for empty values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.VisualLinkFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.`value`)

      writer.name("type")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("target")
      LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)

      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("color")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("referenceType")
      ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.referenceType)

      writer.name("referenceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)

      writer.name("iconReference")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconReference)
    }
  }
}
