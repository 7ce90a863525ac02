/*
 * Writes the NewsTagPageQuery variables as JSON fields: id is always written, while after and
 * first are written only when set, or as explicit nulls when defaults are requested.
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

import it.mediaset.rtiuikitnews.NewsTagPageQuery

public object NewsTagPageQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: NewsTagPageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional.Absent leaves the key out unless withDefaultValues is true, in which case null is
    // written; a Present value, even one holding null, goes through the present() adapter.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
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
