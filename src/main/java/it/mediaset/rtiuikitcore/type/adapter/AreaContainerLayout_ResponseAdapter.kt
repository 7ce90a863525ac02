/*
 * Converts AreaContainerLayout values between the enum and the JSON string that carries them,
 * reading through safeValueOf and writing rawValue.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.AreaContainerLayout

@StabilityInferred(parameters = 0)
object AreaContainerLayout_ResponseAdapter : Adapter<AreaContainerLayout> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AreaContainerLayout {
        // Expects the reader to be on a string token; a JSON null throws NullPointerException at
        // !!, so null must be handled before this adapter is called.
        return AreaContainerLayout.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AreaContainerLayout
    ) {
        writer.value(value.rawValue)
    }
}
