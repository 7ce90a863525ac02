/*
 * Apollo adapter for AdvEngine: fromJson turns a JSON string into the enum through safeValueOf and
 * toJson emits rawValue, with no state kept between calls.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.AdvEngine

@StabilityInferred(parameters = 0)
object AdvEngine_ResponseAdapter : Adapter<AdvEngine> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AdvEngine {
        // !! turns a JSON null into a NullPointerException during parsing.
        return AdvEngine.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdvEngine
    ) {
        writer.value(value.rawValue)
    }
}
