/*
 * Writes the variables of a NewsSearchPageQuery as JSON name/value pairs through an Apollo
 * JsonWriter. Every variable except after is always written, with JSON null for any unset nullable
 * one. uxReference is the only one written through the non-null StringAdapter.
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

import it.mediaset.rtiuikitnews.NewsSearchPageQuery

object NewsSearchPageQuery_VariablesAdapter {

  fun serializeVariables(
    writer: JsonWriter,
    value: NewsSearchPageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("channel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)

    writer.name("property")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.property)

    writer.name("query")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.query)

    writer.name("uxReference")
    StringAdapter.toJson(writer, customScalarAdapters, value.uxReference)

    writer.name("variant")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.variant)

    // Unlike in the recipe query, first is a plain nullable Int here, so its key is written on
    // every call.
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)

    // after alone is Optional: when absent, its key is skipped unless withDefaultValues asks for
    // an explicit null.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
