/*
 * Writes the variables of a news article page query as fields of a JSON object the caller has
 * already opened on the writer, in the order id, after, first; id is always written, while the two
 * paging values depend on whether they were set.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsArticlePageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
internal object NewsArticlePageQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsArticlePageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // present() unwraps the Present wrapper, so Present(null) still emits "after": null; Absent
    // emits nothing unless withDefaultValues is true.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
