/*
 * Writes a NewsContestantPageQuery's variables as named JSON fields through an Apollo JsonWriter.
 * The required id is always written, while after and first are written only when they are set or
 * when default values are requested. Each name is written just before its value, so the caller is
 * expected to have opened the JSON object.
 */
package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsContestantPageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
object NewsContestantPageQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NewsContestantPageQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // An absent value is skipped unless withDefaultValues is true. In that case it becomes an
        // explicit null, so an absent after yields "after": null.
        if (value.after is Optional.Present) {
            writer.name("after")
            // The present() adapter unwraps the Present value, so Present(null) still writes null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after as Optional.Present)
        } else if (withDefaultValues) {
            writer.name("after")
            com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
        }

        // This follows the same rule as after: an absent first is written as null only when
        // withDefaultValues is true.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first as Optional.Present)
        } else if (withDefaultValues) {
            writer.name("first")
            com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
        }
    }
}
