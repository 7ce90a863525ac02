/*
 * Maps the PlayRequestType enum to and from one JSON string for Apollo. fromJson consumes exactly
 * one string token and toJson writes exactly one string value. The stateless object is shared by
 * every caller.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.PlayRequestType

/**
 * Singleton adapter that keeps PlayRequestType as its raw string in JSON.
 */
@StabilityInferred(parameters = 0)
object PlayRequestType_ResponseAdapter : Adapter<PlayRequestType> {
    /**
     * A null token makes the !! throw, so this adapter suits only non-null fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayRequestType = PlayRequestType.safeValueOf(reader.nextString()!!)

    /**
     * Writes rawValue, which is what fromJson reads, so a value written here can be parsed back by
     * the same adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayRequestType) {
        writer.value(value.rawValue)
    }
}
