/*
 * Converts the ActionButtonPosition enum to and from a JSON string for Apollo. fromJson maps the
 * text it reads through safeValueOf, and toJson writes rawValue back.
 */
package it.mediaset.rtiuikitcore.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.ActionButtonPosition

@StabilityInferred(parameters = 0)
object ActionButtonPosition_ResponseAdapter : Adapter<ActionButtonPosition> {
    /**
     * The !! makes a JSON null fail with NullPointerException before safeValueOf is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionButtonPosition = ActionButtonPosition.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionButtonPosition) {
        writer.value(value.rawValue)
    }
}
