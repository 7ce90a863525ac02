/*
 * Apollo adapter that reads CharacterStatus from a JSON string through safeValueOf and writes it
 * as rawValue; it keeps no state between calls.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.CharacterStatus

@StabilityInferred(parameters = 0)
object CharacterStatus_ResponseAdapter : Adapter<CharacterStatus> {
    /**
     * !! means a JSON null throws NullPointerException instead of producing a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharacterStatus = CharacterStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CharacterStatus) {
        writer.value(value.rawValue)
    }
}
