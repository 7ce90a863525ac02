package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsPollPageQuery

@StabilityInferred(parameters = 0)
object NewsPollPageQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: NewsPollPageQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // id is always written first and unconditionally; it is the only required variable of the
        // query.
        writer.name("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)

        // An absent after is omitted entirely unless withDefaultValues is set, in which case it is
        // written as an explicit JSON null, so the server sees the key either way.
        if (value.after is Optional.Present) {
            writer.name("after")
            Adapters.d(Adapters.e).toJson(writer, customScalarAdapters, value.after)
        } else if (withDefaultValues) {
            writer.name("after")
            Adapters.h.toJson(writer, customScalarAdapters, null)
        }

        // first follows the same present, default-null or omitted rule as after.
        if (value.first is Optional.Present) {
            writer.name("first")
            Adapters.d(Adapters.f).toJson(writer, customScalarAdapters, value.first)
        } else if (withDefaultValues) {
            writer.name("first")
            Adapters.h.toJson(writer, customScalarAdapters, null)
        }
    }
}
