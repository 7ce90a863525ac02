/*
 * Bridges Moshi to kotlinx.serialization for CRDTState. Reading takes the raw JSON of the current
 * value as text and decodes it with CRDTStateSerializer. Writing encodes with the same serializer
 * and splices the resulting JSON text into the Moshi output unchanged.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

internal object CRDTStateAdapter  {

    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): CRDTState {
        // nextSource consumes the whole next value, whatever its type, so the reader ends up just
        // past it.
        val bufferedSource = reader.nextSource()

        return Json.decodeFromString(
            deserializer = CRDTStateSerializer,
            string = bufferedSource.readUtf8()
        )
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        state: CRDTState?
    ) {

        // A null state is written as CRDTState.empty, so a null value is never written.
        val string = Json.encodeToString(
            serializer = CRDTStateSerializer,
            value = state ?: CRDTState.empty
        )

        val bytes = string.toByteArray(Charsets.UTF_8)

        // JsonWriter.value(BufferedSource) writes the bytes as raw JSON, not as a quoted string,
        // so the encoded text must already be valid JSON.
        writer.value(ByteArrayInputStream(bytes).source().buffer())
    }
}
