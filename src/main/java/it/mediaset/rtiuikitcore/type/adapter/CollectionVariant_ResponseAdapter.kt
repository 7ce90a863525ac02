/*
 * Converts CollectionVariant to and from a plain JSON string for Apollo's parsers and writers.
 * Having no state, the one object serves every call.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CollectionVariant

/**
 * Reads CollectionVariant from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object CollectionVariant_ResponseAdapter : Adapter<CollectionVariant> {
    /**
     * Only non-null tokens are accepted. A JSON null leaves nextString returning null and the !!
     * throws, so nullable fields need the adapter wrapped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionVariant =
        CollectionVariant.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionVariant) {
        writer.value(value.rawValue)
    }
}
