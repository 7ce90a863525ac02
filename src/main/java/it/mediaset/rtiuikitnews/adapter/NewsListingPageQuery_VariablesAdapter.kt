/*
 * Writes the variables of a NewsListingPageQuery as JSON: id always, and the paging values after
 * and first only when they are set or when default values are requested.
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
import it.mediaset.rtiuikitnews.NewsListingPageQuery

object NewsListingPageQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsListingPageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional.Present means the caller set after, possibly to null, and present() unwraps the
    // Optional to write the value inside it. If after is absent and withDefaultValues is true, an
    // explicit null is written; otherwise the key is left out.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    // first follows the same three cases as after: the set value is written, an explicit null is
    // written when first is absent and withDefaultValues is true, or the key is omitted.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
