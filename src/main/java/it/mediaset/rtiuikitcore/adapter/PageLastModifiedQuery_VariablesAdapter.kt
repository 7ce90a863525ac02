/*
 * Writes the variables object for PageLastModifiedQuery, which has only one field, so it needs a
 * single name and value pair written with Apollo's built-in string adapter.
 */
package it.mediaset.rtiuikitcore.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.PageLastModifiedQuery

object PageLastModifiedQuery_VariablesAdapter {

  /**
   * Writes the non-null $id variable; withDefaultValues is ignored, as there are no defaults.
   */
  @Suppress("UNUSED_PARAMETER")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PageLastModifiedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // JsonWriter pairs each name with the next value written, so the name has to come before the
    // StringAdapter call.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
