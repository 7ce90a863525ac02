/*
 * Writes the query's variables as JSON name/value pairs. The id is always written; after and first
 * are written only when they hold an Optional.Present value, or, if withDefaultValues is true, as
 * an explicit null.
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
import it.mediaset.rtiuikitnews.NewsLatestNewsQuery

object NewsLatestNewsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsLatestNewsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // For example, after = Optional.Present("x") writes "after": "x", while an absent after is
    // left out entirely unless withDefaultValues is true.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      // When after is absent but withDefaultValues is set, the key is written with a JSON null
      // value.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
