/*
 * Serializes CardLayout as rawValue and parses it from a JSON string through safeValueOf, as the
 * Apollo Adapter contract expects.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CardLayout

@StabilityInferred(parameters = 0)
object CardLayout_ResponseAdapter : Adapter<CardLayout> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CardLayout {
        // nextString advances the reader past the value; !! rejects a JSON null with
        // NullPointerException.
        return CardLayout.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardLayout
    ) {
        writer.value(value.rawValue)
    }
}
