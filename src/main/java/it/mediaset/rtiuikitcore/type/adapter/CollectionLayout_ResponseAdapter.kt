/*
 * Converts CollectionLayout values to and from their JSON string form for Apollo responses,
 * reading or writing one string token per value.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CollectionLayout

/**
 * Reads CollectionLayout from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object CollectionLayout_ResponseAdapter : Adapter<CollectionLayout> {
    /**
     * Because of the !! assertion, a null from nextString() throws instead of reaching
     * safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionLayout =
        CollectionLayout.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionLayout) {
        writer.value(value.rawValue)
    }
}
