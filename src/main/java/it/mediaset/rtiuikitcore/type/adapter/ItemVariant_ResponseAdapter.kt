/*
 * Converts ItemVariant between its enum form and a JSON string for Apollo's response parsing and
 * writing, with no state of its own.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.ItemVariant

/**
 * Reads ItemVariant from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object ItemVariant_ResponseAdapter : Adapter<ItemVariant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemVariant =
        ItemVariant.safeValueOf(reader.nextString()!!)

    /**
     * Emits rawValue as a JSON string, the form fromJson reads, so a written value reads back the
     * same way.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemVariant) {
        writer.value(value.rawValue)
    }
}
