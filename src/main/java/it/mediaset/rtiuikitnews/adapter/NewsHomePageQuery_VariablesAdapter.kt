/*
 * Writes the query's variables as JSON: id every time, and after and first according to whether
 * each Optional is present.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import it.mediaset.rtiuikitnews.NewsHomePageQuery
import com.apollographql.apollo.api.NullableIntAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNNECESSARY_NOT_NULL_ASSERTION",
)
internal object NewsHomePageQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsHomePageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // A Present value is written even when it holds null, which gives an explicit null; an Absent
    // value is left out unless withDefaultValues is set, in which case the key is written with
    // null.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    // first follows the same rule; for example, with after and first both Absent and
    // withDefaultValues false, only id is written.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
