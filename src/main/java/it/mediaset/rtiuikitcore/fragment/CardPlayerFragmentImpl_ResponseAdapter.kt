/*
 * Converts the card player fragment between JSON and CardPlayerFragment, and handles its nested
 * advContext object through a second adapter. The outer fromJson matches keys against
 * RESPONSE_NAMES. For the advContext key, it hands the reader to AdvContext wrapped with obj and
 * nullable, which wraps the nested object and accepts a JSON null. toJson mirrors this with the
 * same wrapper. Both levels require __typename and leave their other fields null when they are
 * absent.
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
import com.apollographql.apollo.api.obj

object CardPlayerFragmentImpl_ResponseAdapter {
  object CardPlayerFragment : Adapter<it.mediaset.rtiuikitcore.fragment.CardPlayerFragment> {
    /**
     * Positions 0 to 3 must match the when branches in fromJson. Reordering this list without
     * renumbering the branches stores values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "guid",
      "callSign",
      "advContext"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.CardPlayerFragment {
      var __typename: String? = null
      var guid: String? = null
      var callSign: String? = null
      var advContext: it.mediaset.rtiuikitcore.fragment.CardPlayerFragment.AdvContext? = null
      // Stops as soon as selectName returns anything other than 0 to 3. A repeated key overwrites
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> callSign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) reads advContext as a nested JSON object around AdvContext.fromJson.
          // nullable() turns a JSON null into a null advContext instead of failing.
          3 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when __typename never arrived. guid, callSign and advContext may
      // remain null.
      return it.mediaset.rtiuikitcore.fragment.CardPlayerFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        guid = guid,
        callSign = callSign,
        advContext = advContext
      )
    }

    /**
     * Writes all four keys in order into an object the caller has already opened. Absent values
     * are written as JSON nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitcore.fragment.CardPlayerFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("callSign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callSign)

      writer.name("advContext")
      // This is the same wrapper as in fromJson, so the nested object is wrapped around
      // AdvContext.toJson and a null advContext is written as a JSON null.
      AdvContext.obj(false).nullable()
          .toJson(writer, customScalarAdapters, value.advContext)
    }
  }

  /**
   * Handles only the inner fields of advContext. It relies on the obj wrapper used by the outer
   * adapter to begin and end the nested object.
   */
  object AdvContext : Adapter<it.mediaset.rtiuikitcore.fragment.CardPlayerFragment.AdvContext> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "advSiteSection",
      "fwCallSignSuffix"
    )

    /**
     * Follows the same loop pattern as the outer adapter, with indices 0 to 2. __typename is
     * required at this level too, so a nested object without it makes the whole parse fail.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.CardPlayerFragment.AdvContext {
      var __typename: String? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.mediaset.rtiuikitcore.fragment.CardPlayerFragment.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order, including nulls, inside the nested object
     * opened by the wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitcore.fragment.CardPlayerFragment.AdvContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)

      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }
  }
}
