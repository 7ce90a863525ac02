/*
 * Writes the variables of a NewsRecipePageQuery as JSON name/value pairs through an Apollo
 * JsonWriter. The required id is always written. The optional after and first are written only
 * when set, or as explicit nulls when the caller asks for default values.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

import it.mediaset.rtiuikitnews.NewsRecipePageQuery

object NewsRecipePageQuery_VariablesAdapter {

  fun serializeVariables(
    writer: JsonWriter,
    value: NewsRecipePageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // An Optional.Present value is written even if it holds null; when after is absent and
    // withDefaultValues is false, the key is left out of the JSON entirely.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }

    // first follows the same three cases as after, carrying an Int instead of a String.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
