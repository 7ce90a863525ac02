/*
 * Writes the variables of NewsPaginatedCollectionQuery into an Apollo JsonWriter as the fields id,
 * context and page, in that order.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsPaginatedCollectionQuery

@StabilityInferred(parameters = 0)
object NewsPaginatedCollectionQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NewsPaginatedCollectionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // The context and page fields are written every time, as JSON null when their value is null,
    // and withDefaultValues has no effect in this method.
    writer.name("context")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.context)
    writer.name("page")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
