/*
 * Converts PollStatus between its enum form and a single JSON string for Apollo. With no state,
 * the one object serves all calls.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.PollStatus

/**
 * Reads PollStatus from one JSON string through safeValueOf, so an unknown value becomes UNKNOWN__;
 * writes it back as its rawValue.
 */
object PollStatus_ResponseAdapter : Adapter<PollStatus> {
    /**
     * Reads one token. A JSON null makes nextString yield null and the !! throw, so nullable
     * fields need a wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollStatus =
        PollStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PollStatus) {
        writer.value(value.rawValue)
    }
}
