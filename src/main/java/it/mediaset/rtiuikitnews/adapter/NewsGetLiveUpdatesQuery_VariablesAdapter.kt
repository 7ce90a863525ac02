/*
 * Writes the id and since variables of NewsGetLiveUpdatesQuery into a JSON object that is already
 * open. Both keys are written every time, and since is written as JSON null when it is null.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsGetLiveUpdatesQuery
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object NewsGetLiveUpdatesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NewsGetLiveUpdatesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("since")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.since)
  }
}
