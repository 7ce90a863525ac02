/*
 * Keeps the PageType enum as a single JSON string for Apollo. fromJson consumes one string token
 * and toJson writes one string value. The object holds no state, so every parse and write shares
 * it.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.PageType

/**
 * Singleton adapter that keeps PageType as its raw string in JSON.
 */
@StabilityInferred(parameters = 0)
object PageType_ResponseAdapter : Adapter<PageType> {
    /**
     * A null token makes the !! throw, so this adapter suits only non-null fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageType = PageType.safeValueOf(reader.nextString()!!)

    /**
     * Emits the same string form fromJson accepts, so serialised values read back unchanged
     * through this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageType) {
        writer.value(value.rawValue)
    }
}
