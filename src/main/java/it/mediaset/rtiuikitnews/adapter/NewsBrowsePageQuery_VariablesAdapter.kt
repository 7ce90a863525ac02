/*
 * Writes the variables of NewsBrowsePageQuery as JSON keys: id is always written, while after and
 * first are written only when set, or as an explicit null when withDefaultValues asks for every
 * variable.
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

import it.mediaset.rtiuikitnews.NewsBrowsePageQuery

object NewsBrowsePageQuery_VariablesAdapter {
  /**
   * Only names and values are written; the caller opens and closes the surrounding object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: NewsBrowsePageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // Present with a null inner value still writes "after": null. For example, first =
    // Optional.Present(10) writes "first": 10, while Absent with withDefaultValues false omits the
    // key.
    if (value.after is Optional.Present) {
      writer.name("after")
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
