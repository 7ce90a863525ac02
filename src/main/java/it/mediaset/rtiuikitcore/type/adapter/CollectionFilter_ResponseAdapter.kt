/*
 * Maps CollectionFilter to and from its JSON string so Apollo can decode responses and encode
 * values of that enum.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CollectionFilter

@StabilityInferred(parameters = 0)
object CollectionFilter_ResponseAdapter : Adapter<CollectionFilter> {
    /**
     * Text is resolved through safeValueOf; a JSON null throws NullPointerException at !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionFilter = CollectionFilter.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionFilter) {
        writer.value(value.rawValue)
    }
}
