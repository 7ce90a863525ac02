/*
 * Converts CardVariant between the enum and a JSON string: incoming text is mapped by safeValueOf,
 * and outgoing values are written as rawValue.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CardVariant

@StabilityInferred(parameters = 0)
object CardVariant_ResponseAdapter : Adapter<CardVariant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CardVariant {
        // The read consumes one string token; if the token is a JSON null, !! throws
        // NullPointerException.
        return CardVariant.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardVariant
    ) {
        writer.value(value.rawValue)
    }
}
