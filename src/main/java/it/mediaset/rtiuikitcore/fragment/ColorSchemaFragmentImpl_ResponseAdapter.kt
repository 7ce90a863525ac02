/*
 * Converts a color-schema fragment between a JSON object and a ColorSchemaFragment. The reader or
 * writer must already be positioned inside the object, because neither method opens or closes it.
 * fromJson matches each incoming key against RESPONSE_NAMES by position and fills the matching
 * local slot. toJson writes the same eleven keys back in the same order.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ColorSchemaFragmentImpl_ResponseAdapter {
  object ColorSchemaFragment : Adapter<it.mediaset.rtiuikitcore.fragment.ColorSchemaFragment> {
    /**
     * The position of each name here is the index that the when branches in fromJson match on.
     * Reordering or inserting a name without updating those branches would route values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "bgColor",
      "navBgColor",
      "navSecondaryBgColor",
      "cardBgColor",
      "tabBgColor",
      "textColor",
      "ctaTextColor",
      "mainColor",
      "tabFocusColor",
      "alertColor",
    )

    /**
     * Keys may arrive in any order. A key that appears twice keeps its last value.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitcore.fragment.ColorSchemaFragment {
      // Each slot starts as null, so a color key that is absent from the JSON yields a null field
      // rather than an error.
      var __typename: String? = null
      var bgColor: Any? = null
      var navBgColor: Any? = null
      var navSecondaryBgColor: Any? = null
      var cardBgColor: Any? = null
      var tabBgColor: Any? = null
      var textColor: Any? = null
      var ctaTextColor: Any? = null
      var mainColor: Any? = null
      var tabFocusColor: Any? = null
      var alertColor: Any? = null
      while (true) {
        // Any result outside 0..10 ends the loop. That result marks the end of the object's
        // matched names.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the type name is read as a plain string. The colors go through
          // NullableAnyAdapter, so their JSON null or raw value is kept without interpretation.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> navBgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> navSecondaryBgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardBgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> tabBgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> textColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> ctaTextColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> mainColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> tabFocusColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> alertColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is mandatory. The constructor call below compiles only because
      // missingField never returns normally, so a missing type name aborts parsing here.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitcore.fragment.ColorSchemaFragment(
        __typename = __typename,
        bgColor = bgColor,
        navBgColor = navBgColor,
        navSecondaryBgColor = navSecondaryBgColor,
        cardBgColor = cardBgColor,
        tabBgColor = tabBgColor,
        textColor = textColor,
        ctaTextColor = ctaTextColor,
        mainColor = mainColor,
        tabFocusColor = tabFocusColor,
        alertColor = alertColor
      )
    }

    /**
     * Every key is written, including null colors, so an object read by fromJson and written back
     * here has all eleven keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.ColorSchemaFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("navBgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.navBgColor)
      writer.name("navSecondaryBgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.navSecondaryBgColor)
      writer.name("cardBgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardBgColor)
      writer.name("tabBgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tabBgColor)
      writer.name("textColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("ctaTextColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ctaTextColor)
      writer.name("mainColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.mainColor)
      writer.name("tabFocusColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tabFocusColor)
      writer.name("alertColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.alertColor)
    }
  }
}
