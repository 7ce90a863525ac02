/*
 * Writes the query's variables id, first and after as JSON fields, in that order.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import it.mediaset.rtiuikitnews.NewsCalendarCollectionQuery

public object NewsCalendarCollectionQuery_VariablesAdapter {
  /**
   * Only names and values are written here, since there is no beginObject call, so the caller must
   * already have opened the enclosing object.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsCalendarCollectionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    StringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
