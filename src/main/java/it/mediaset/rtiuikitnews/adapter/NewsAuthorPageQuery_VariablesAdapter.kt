/*
 * Emits the variables of a news author page query into a JSON object the caller has already
 * opened, writing id unconditionally. Then after and first each get their set value, a null when
 * unset but default values are wanted, or nothing at all.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsAuthorPageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
internal object NewsAuthorPageQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: NewsAuthorPageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      // present() lets the nullable Int adapter take the Present wrapper and write its inner
      // value, which may itself be null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
