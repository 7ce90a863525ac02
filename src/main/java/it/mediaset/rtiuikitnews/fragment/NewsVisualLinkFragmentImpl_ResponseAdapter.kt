/*
 * Converts JSON for the news visual link fragment to and from the NewsVisualLinkFragment model,
 * using the Apollo Adapter contract. The outer adapter reads fields in any order by matching each
 * name against RESPONSE_NAMES, then checks the three required fields and builds the model. The
 * nested Action adapter is reached only through obj(true), which buffers the action object so
 * Action can read it twice: once for its own __typename, and again after rewind for the shared
 * action fragment. Writing emits every field in a fixed order, and the action's fragment fields go
 * into the same JSON object as its __typename.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.fragment.ActionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.LinkTarget_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.LinkType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter

object NewsVisualLinkFragmentImpl_ResponseAdapter {

  object NewsVisualLinkFragment: Adapter<it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment> {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "action",
        "value",
        "type",
        "target",
        "label",
        "color",
        "referenceType",
        "referenceId",
        "behavior"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment {
      // Every field starts as null so a field absent from the JSON keeps that value; the required
      // ones are checked only after the loop.
      var __typename: String? = null
      var action: it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment.Action? = null
      var value: String? = null
      var type: LinkType? = null
      var target: LinkTarget? = null
      var label: String? = null
      var color: Any? = null
      var referenceType: ReferenceType? = null
      var referenceId: String? = null
      var behavior: String? = null

      // Fields are taken in whatever order the JSON presents them, and the loop ends once
      // selectName yields no index from RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Action.fromJson can rewind over it;
          // nullable() lets an explicit JSON null leave action as null.
          1 -> action = Action.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // color has no declared type, so whatever JSON value arrives is kept as an untyped Any.
          6 -> color = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so a response carrying __typename and type but no value fails here
      // instead of returning a model; past these checks the three values are smart-cast to
      // non-null for the constructor.
      if (__typename == null) missingField(reader, "__typename")
      if (value == null) missingField(reader, "value")
      if (type == null) missingField(reader, "type")

      return it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment(
          __typename = __typename,
          action = action,
          value = value,
          type = type,
          target = target,
          label = label,
          color = color,
          referenceType = referenceType,
          referenceId = referenceId,
          behavior = behavior,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment,
    ) {
      // Each name is followed by its value in RESPONSE_NAMES order; nullable fields are still
      // written, as JSON null, when the model holds null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("action")
      Action.obj(true).nullable().toJson(writer, customScalarAdapters, value.action)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("target")
      LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("color")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("referenceType")
      ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
      writer.name("referenceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
      writer.name("behavior")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
    }
  }

  /**
   * Reads and writes the action object as its __typename plus the fields of the shared action
   * fragment, which is parsed from the same buffered JSON after a rewind.
   */
  object Action: Adapter<it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment.Action> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment.Action {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of the action object so the fragment adapter sees
      // every field, __typename included; this works only because the caller wraps this adapter
      // with obj(true).
      reader.rewind()
      val actionFragment = ActionFragmentImpl_ResponseAdapter.ActionFragment.fromJson(reader, customScalarAdapters)

      // The check runs after both passes, so a missing __typename throws only once the fragment
      // has already been parsed.
      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment.Action(
          __typename = __typename,
          actionFragment = actionFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment.Action,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object right after __typename,
      // giving one flat JSON object rather than a nested one.
      ActionFragmentImpl_ResponseAdapter.ActionFragment.toJson(writer, customScalarAdapters, value.actionFragment)
    }
  }
}
