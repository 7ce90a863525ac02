/*
 * Turns CardFlag into its JSON string and back for Apollo; fromJson and toJson share nothing but
 * the enum, since the object holds no fields.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CardFlag

@StabilityInferred(parameters = 0)
object CardFlag_ResponseAdapter : Adapter<CardFlag> {
    /**
     * Null input fails at !! before safeValueOf sees it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardFlag
            = CardFlag.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardFlag
    ) {
        writer.value(value.rawValue)
    }
}
