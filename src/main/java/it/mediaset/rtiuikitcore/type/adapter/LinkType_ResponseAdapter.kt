/*
 * Keeps the LinkType enum as one JSON string for Apollo, reading a single token on the way in and
 * writing a single value on the way out. The object holds no state and is shared by every call.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.LinkType

/**
 * Singleton adapter that keeps LinkType as its raw string in JSON.
 */
@StabilityInferred(parameters = 0)
object LinkType_ResponseAdapter : Adapter<LinkType> {
    /**
     * A null token makes the !! throw, so this adapter suits only non-null fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkType = LinkType.safeValueOf(reader.nextString()!!)

    /**
     * The output is the same string that fromJson expects, so a value written here can be read
     * back with this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkType) {
        writer.value(value.rawValue)
    }
}
