/*
 * Writes a NewsPodcastPageQuery's variables as JSON name/value pairs through Apollo's JsonWriter.
 * The required id is always written, while after and first are written only when present or when
 * defaults are requested. The caller must already have opened a JSON object, since only names and
 * values are emitted.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsPodcastPageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
object NewsPodcastPageQuery_VariablesAdapter {

  public fun serializeVariables(
    writer: JsonWriter,
    value: NewsPodcastPageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // id is a plain non-null String, so it needs no presence check.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent optional variables are written as null only when defaults are requested
    if (value.after is Optional.Present) {
      writer.name("after")
      // present() unwraps Optional.Present, so Present(null) still writes an explicit null for
      // after.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      // first is an Int and follows the same rule as after.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
