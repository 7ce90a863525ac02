/*
 * Writes the variables of a NewsCalendarQuery as JSON fields: the required id every time, then the
 * optional after and first. An optional variable is written only when it is set or when the caller
 * asks for default values. In that second case, an unset variable is written as an explicit null.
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

import it.mediaset.rtiuikitnews.NewsCalendarQuery

object NewsCalendarQuery_VariablesAdapter {

    fun serializeVariables(writer: JsonWriter, value: NewsCalendarQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Example: if after is Optional.Absent, nothing is written when withDefaultValues is
        // false, and "after": null is written when it is true. Optional.Present(null) writes
        // "after": null in both cases.
        if (value.after is Optional.Present || withDefaultValues) {
            if (value.after is Optional.Present) {
                writer.name("after")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
            } else {
                writer.name("after")
                NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
            }
        }
        // first follows the same rule as after, with a present value written through the nullable
        // Int adapter.
        if (value.first is Optional.Present || withDefaultValues) {
            if (value.first is Optional.Present) {
                writer.name("first")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
            } else {
                writer.name("first")
                NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
            }
        }
    }
}
