/*
 * Writes the variables of a NewsPollPageQuery as name/value pairs through an Apollo JsonWriter.
 * The id is always written, while after and first are written only when present or when defaults
 * are requested.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsPollPageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
object NewsPollPageQuery_VariablesAdapter {
    /**
     * Writes only fields, so the caller must already have opened the enclosing JSON object.
     */
    fun serializeVariables(
        writer: JsonWriter,
        value: NewsPollPageQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // A Present after is unwrapped and written, even when its inner value is null. If it is
        // absent, an explicit null is written only when withDefaultValues is true; otherwise the
        // field is omitted.
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        } else if (withDefaultValues) {
            writer.name("after")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
        }

        // Follows the same rule as after, using an Int adapter.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        } else if (withDefaultValues) {
            writer.name("first")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
        }
    }
}
