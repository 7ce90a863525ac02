/*
 * Bridges CardTemplate and its JSON string form for Apollo, parsing with safeValueOf and writing
 * rawValue from a single stateless object.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CardTemplate

@StabilityInferred(parameters = 0)
object CardTemplate_ResponseAdapter : Adapter<CardTemplate> {
    /**
     * A JSON null stops here with NullPointerException from !!; any other string is resolved by
     * safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CardTemplate = CardTemplate.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardTemplate
    ) {
        writer.value(value.rawValue)
    }
}
