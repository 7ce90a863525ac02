/*
 * Converts the news link fragment between JSON and its Kotlin model, in both directions, through
 * Apollo's Adapter interface. The outer NewsLinkFragment adapter reads each listed key into a
 * local variable, hands the nested action object to the Action adapter, and builds the model once
 * the object ends. Action reads only its type name. It then rewinds the same buffered object so
 * that the shared ActionFragment adapter can read its own fields from it, which is why callers
 * wrap Action with obj(true). Writing goes the other way and emits the keys in a fixed order.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.fragment.ActionFragment
import it.mediaset.rtiuikitcore.fragment.ActionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.LinkTarget_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.LinkType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object NewsLinkFragmentImpl_ResponseAdapter {
  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsLinkFragment.Action]
   */
  public object Action : Adapter<it.mediaset.rtiuikitnews.fragment.NewsLinkFragment.Action> {
    /**
     * Only the type name is matched here; every other key of the action object is left for the
     * ActionFragment adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsLinkFragment.Action {
      var __typename: String? = null

      // selectName gives the index of the next key found in RESPONSE_NAMES; any other result ends
      // the loop, so only the listed names ever reach a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The fragment's fields are read again from the start of the object
      reader.rewind()
      val actionFragment: ActionFragment = ActionFragmentImpl_ResponseAdapter.ActionFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename throws through missingField instead of producing a model with a null
      // name.
      return it.mediaset.rtiuikitnews.fragment.NewsLinkFragment.Action(
        __typename = __typename ?: missingField(reader, "__typename"),
        actionFragment = actionFragment
      )
    }

    override fun toJson(
      json: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsLinkFragment.Action
    ) {
      json.name("__typename")
      StringAdapter.toJson(json, customScalarAdapters, value.__typename)
      // No key is written before this call, so the fragment's fields go into the same JSON object
      // as __typename, matching how fromJson reads both from one object.
      ActionFragmentImpl_ResponseAdapter.ActionFragment.toJson(json, customScalarAdapters, value.actionFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsLinkFragment]
   */
  public object NewsLinkFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsLinkFragment> {
    /**
     * Each name's position is the index that selectName returns, so "type" is 3; reordering this
     * list without reordering the when branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "action", "value", "type",
        "target", "referenceType", "referenceId", "behavior")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsLinkFragment {
      var __typename: String? = null
      var action: it.mediaset.rtiuikitnews.fragment.NewsLinkFragment.Action? = null
      var value: String? = null
      var type: LinkType? = null
      var target: LinkTarget? = null
      var referenceType: ReferenceType? = null
      var referenceId: String? = null
      var behavior: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the action object so the rewind inside Action can read it twice, and
          // nullable lets a JSON null leave action null.
          1 -> action = Action.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename, value and type are required; the other five stay null when their key is
      // absent, and a repeated key keeps its last value.
      return it.mediaset.rtiuikitnews.fragment.NewsLinkFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        action = action,
        value = value ?: missingField(reader, "value"),
        type = type ?: missingField(reader, "type"),
        target = target,
        referenceType = referenceType,
        referenceId = referenceId,
        behavior = behavior
      )
    }

    override fun toJson(
      json: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsLinkFragment
    ) {
      json.name("__typename")
      StringAdapter.toJson(json, customScalarAdapters, value.__typename)

      // The same buffered, nullable wrapper as in fromJson is used here, so a null action is
      // written as a JSON null.
      json.name("action")
      Action.obj(true).nullable().toJson(json, customScalarAdapters, value.action)

      json.name("value")
      StringAdapter.toJson(json, customScalarAdapters, value.value)

      json.name("type")
      LinkType_ResponseAdapter.toJson(json, customScalarAdapters, value.type)

      json.name("target")
      LinkTarget_ResponseAdapter.nullable().toJson(json, customScalarAdapters, value.target)

      json.name("referenceType")
      ReferenceType_ResponseAdapter.nullable().toJson(json, customScalarAdapters, value.referenceType)

      json.name("referenceId")
      NullableStringAdapter.toJson(json, customScalarAdapters, value.referenceId)

      json.name("behavior")
      NullableStringAdapter.toJson(json, customScalarAdapters, value.behavior)
    }
  }
}
