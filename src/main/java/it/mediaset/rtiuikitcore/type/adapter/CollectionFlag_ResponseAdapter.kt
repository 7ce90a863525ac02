/*
 * Reads CollectionFlag from a JSON string and writes it back as rawValue; the object is stateless,
 * so one instance handles every parse and serialization.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CollectionFlag

@StabilityInferred(parameters = 0)
object CollectionFlag_ResponseAdapter : Adapter<CollectionFlag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CollectionFlag {
        // A JSON null throws NullPointerException at !!; any string is passed to safeValueOf.
        return CollectionFlag.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CollectionFlag
    ) {
        writer.value(value.rawValue)
    }
}
