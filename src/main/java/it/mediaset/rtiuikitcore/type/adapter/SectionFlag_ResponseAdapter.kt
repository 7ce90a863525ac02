/*
 * Carries SectionFlag through JSON as one string token for Apollo's readers and writers. The
 * object is stateless and shared by every call.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.SectionFlag

/**
 * Reads SectionFlag from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object SectionFlag_ResponseAdapter : Adapter<SectionFlag> {
    /**
     * nextString consumes one token. The !! throws when it yields null for a JSON null, so
     * nullable fields need wrapping.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionFlag =
        SectionFlag.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionFlag) {
        writer.value(value.rawValue)
    }
}
