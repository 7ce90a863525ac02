/*
 * Carries the ImagePlacement enum through JSON as one string token for Apollo. The object is
 * stateless, so one instance serves every call.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.ImagePlacement

/**
 * Reads ImagePlacement from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object ImagePlacement_ResponseAdapter : Adapter<ImagePlacement> {
    /**
     * Reads exactly one token. The !! throws on a JSON null, so this suits only non-null fields
     * unless it is wrapped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImagePlacement =
        ImagePlacement.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImagePlacement) {
        writer.value(value.rawValue)
    }
}
