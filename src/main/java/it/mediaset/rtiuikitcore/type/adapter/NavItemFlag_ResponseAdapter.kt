/*
 * Converts NavItemFlag between its enum form and a single JSON string for Apollo. No state is
 * held, so the one object serves all calls.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.NavItemFlag

/**
 * Reads NavItemFlag from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object NavItemFlag_ResponseAdapter : Adapter<NavItemFlag> {
    /**
     * nextString consumes one token. When it yields null for a JSON null, the !! throws, so
     * nullable fields need a wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavItemFlag =
        NavItemFlag.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavItemFlag) {
        writer.value(value.rawValue)
    }
}
