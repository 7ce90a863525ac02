/*
 * Converts NavVariant between its enum form and a JSON string for Apollo's parsing and writing.
 * The object holds no state of its own.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.NavVariant

/**
 * Reads NavVariant from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object NavVariant_ResponseAdapter : Adapter<NavVariant> {
    /**
     * Consumes one token. The !! throws when nextString yields null for a JSON null, so only
     * non-null fields fit directly.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavVariant =
        NavVariant.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavVariant) {
        writer.value(value.rawValue)
    }
}
