/*
 * Maps the GalleryType enum to and from one JSON string for Apollo. fromJson reads a single token
 * and toJson writes a single string value. The object keeps no state, so one instance serves every
 * caller.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.GalleryType

/**
 * Singleton adapter that keeps GalleryType as its raw string in JSON.
 */
@StabilityInferred(parameters = 0)
object GalleryType_ResponseAdapter : Adapter<GalleryType> {
    /**
     * A null token makes the !! throw, so this adapter suits only non-null fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryType = GalleryType.safeValueOf(reader.nextString()!!)

    /**
     * Writes the same string form that fromJson reads, so anything written here parses back
     * through this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryType) {
        writer.value(value.rawValue)
    }
}
