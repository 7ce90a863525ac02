/*
 * Reads and writes ActionId values as JSON strings for Apollo; the object keeps no fields, so one
 * instance serves every call.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.ActionId

@StabilityInferred(parameters = 0)
object ActionId_ResponseAdapter : Adapter<ActionId> {
    /**
     * A null token fails at !! with NullPointerException; any other string goes to safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionId = ActionId.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionId) {
        writer.value(value.rawValue)
    }
}
