/*
 * Serializes the GraphQL variables of a NewsVideoPageQuery into an Apollo JsonWriter. "id" is
 * always written as a non-null string. "after" and "first" are written from their Optional when
 * Present, written as explicit null when withDefaultValues is true, and left out otherwise.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsVideoPageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
object NewsVideoPageQuery_VariablesAdapter {

    fun serializeVariables(
        writer: JsonWriter,
        value: NewsVideoPageQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // When the value is Absent and withDefaultValues is false, no "after" key is written to
        // the JSON object at all.
        if (value.after is Optional.Present) {
            writer.name("after")
            // The present() adapter unwraps Optional.Present before delegating, so Present(null)
            // writes a JSON null rather than skipping the key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.after))
        } else if (withDefaultValues) {
            writer.name("after")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
        }
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.first))
        } else if (withDefaultValues) {
            writer.name("first")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
        }
    }
}
