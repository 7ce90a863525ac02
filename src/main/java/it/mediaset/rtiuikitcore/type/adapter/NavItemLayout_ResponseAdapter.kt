/*
 * Carries NavItemLayout through JSON as a single string token for Apollo. Being stateless, one
 * instance serves every read and write.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.NavItemLayout

/**
 * Reads NavItemLayout from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object NavItemLayout_ResponseAdapter : Adapter<NavItemLayout> {
    /**
     * A JSON null makes nextString yield null and the !! throw, so this adapter alone fits only
     * non-null fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavItemLayout =
        NavItemLayout.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavItemLayout) {
        writer.value(value.rawValue)
    }
}
