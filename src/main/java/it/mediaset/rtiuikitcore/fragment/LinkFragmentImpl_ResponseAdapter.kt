/*
 * Converts a link fragment's JSON object to and from LinkFragment using Apollo's Adapter
 * interface. Reading fills six local slots as keys arrive in any order, then checks the three
 * required ones before building the object. Writing emits all six keys into an object the caller
 * has already opened. The three enum-typed fields go through generated type adapters, and
 * nullable() wraps the two that may be null.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "IncompatibleType", "DEPRECATION")
object LinkFragmentImpl_ResponseAdapter {
  object LinkFragment : Adapter<it.mediaset.rtiuikitcore.fragment.LinkFragment> {
    /**
     * selectName returns an index into this list, and the when branches match on that index, so
     * reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf<String>("__typename", "value", "type", "target",
        "referenceType", "referenceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.LinkFragment {
      var __typename: String? = null
      var value: String? = null
      var type: LinkType? = null
      var target: LinkTarget? = null
      var referenceType: ReferenceType? = null
      var referenceId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the enum adapter so that a JSON null gives null instead of being
          // passed to the enum adapter itself.
          3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename, value and type are required, and missingField throws for the first one
      // absent: an object lacking both value and type reports value. target, referenceType and
      // referenceId just stay null when absent.
      if(__typename == null) missingField(reader, "__typename")
      if(value == null) missingField(reader, "value")
      if(type == null) missingField(reader, "type")
      return it.mediaset.rtiuikitcore.fragment.LinkFragment(
        __typename = __typename!!,
        value = value!!,
        type = type!!,
        target = target,
        referenceType = referenceType,
        referenceId = referenceId
      )
    }

    /**
     * Unlike fromJson, this writes every key, with the optional ones as JSON null when unset, so a
     * round trip turns an absent key into an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.LinkFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      // type is written through the enum adapter without nullable(), which matches its non-null
      // property.
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("target")
      LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
      writer.name("referenceType")
      ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.referenceType)
      writer.name("referenceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
    }
  }
}
