/*
 * Maps AdditionalAdvSlotType to its JSON string form and back, so Apollo can parse and serialize
 * fields of that type.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.AdditionalAdvSlotType

@StabilityInferred(parameters = 0)
object AdditionalAdvSlotType_ResponseAdapter : Adapter<AdditionalAdvSlotType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AdditionalAdvSlotType {
        // nextString consumes the current token; a null there throws at !! instead of reaching
        // safeValueOf.
        return AdditionalAdvSlotType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdditionalAdvSlotType
    ) {
        // Serializes through rawValue rather than the constant's name.
        writer.value(value.rawValue)
    }
}
