/*
 * Writes the variables of NewsLaunchLiveUpdateQuery as one key, id, into a JSON object the caller
 * has already begun on the writer.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsLaunchLiveUpdateQuery

@Suppress(
  "NAME_SHADOWING",
  "UNNECESSARY_NOT_NULL_ASSERTION",
)
/**
 * Writes the single id variable of the live update launch query; it is always written.
 */
internal object NewsLaunchLiveUpdateQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsLaunchLiveUpdateQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // StringAdapter writes id as a JSON string, so an id of "x" produces the pair "id":"x".
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
