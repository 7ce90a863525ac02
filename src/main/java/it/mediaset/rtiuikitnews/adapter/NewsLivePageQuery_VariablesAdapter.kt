/*
 * Serializes the variables of a NewsLivePageQuery as named JSON fields through an Apollo
 * JsonWriter. The id is always written. The after and first fields are written only when their
 * Optional is Present, or as an explicit null when withDefaultValues is true; otherwise they are
 * left out.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import it.mediaset.rtiuikitnews.NewsLivePageQuery

@StabilityInferred(parameters = 0)
object NewsLivePageQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NewsLivePageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      // An Absent value with withDefaultValues set still emits the key, with JSON null as its
      // value.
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

/**
 * Full name of Apollo's StringAdapter, read by the unqualified StringAdapter call in
 * serializeVariables.
 */
private val StringAdapter get() = com.apollographql.apollo.api.StringAdapter
