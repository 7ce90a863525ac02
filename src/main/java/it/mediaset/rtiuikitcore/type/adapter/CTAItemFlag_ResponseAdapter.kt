/*
 * Provides Apollo's string conversion for CTAItemFlag: parsing passes the token text to
 * safeValueOf, and serializing writes rawValue.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CTAItemFlag

@StabilityInferred(parameters = 0)
object CTAItemFlag_ResponseAdapter : Adapter<CTAItemFlag> {
    /**
     * Reads exactly one token; !! throws NullPointerException when that token is a JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CTAItemFlag = CTAItemFlag.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CTAItemFlag) {
        writer.value(value.rawValue)
    }
}
