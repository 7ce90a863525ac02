/*
 * Serializes the variables of a NewsMatchReportPageQuery into an Apollo JsonWriter, field by
 * field. The id is written every time. The after and first fields appear when their Optional is
 * Present; when it is not, they appear as JSON null only if withDefaultValues is true.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import it.mediaset.rtiuikitnews.NewsMatchReportPageQuery

@StabilityInferred(parameters = 0)
object NewsMatchReportPageQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NewsMatchReportPageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.after is Optional.Present) {
      writer.name("after")
      // present() wraps the nullable adapter so that it takes the Optional and writes the value
      // held inside it, which may itself be null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
