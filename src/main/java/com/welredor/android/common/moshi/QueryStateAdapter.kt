/*
 * Reads and writes QueryState for Moshi. Reading first tries kotlinx.serialization on a peeked
 * copy of the value. Only if that throws SerializationException does it walk the object field by
 * field with the Moshi adapters passed in, which accepts a looser shape. Writing always goes
 * through kotlinx.serialization and emits the text as raw JSON.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

internal object QueryStateAdapter {
    /**
     * The positions in this list are the indexes selectName returns, so cases 0 to 3 below depend
     * on this order.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("checksum", "state", "result", "activations")

    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>,
    ): QueryState {
        try {
            // peekJson gives a separate reader over the same value, so if decoding fails the
            // original reader is still at the start of the object for the fallback.
            val source = reader.peekJson().nextSource()

            val queryState = Json.decodeFromString(
                deserializer = QueryState.serializer(),
                string = source.readUtf8()
            )
            // The value was decoded from a peeked copy, so move the reader past it.
            reader.nextSource()
            return queryState
        } catch (e: SerializationException) {

            // Defaults for the fallback: checksum, result and activations must appear, while state
            // may be absent.
            var checksum: String? = null
            var state: CRDTState = CRDTState.empty
            var result: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(OPTIONS)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // A JSON null checksum fails at once, while an absent one fails only after
                        // the loop, with missingProperty.
                        checksum = stringAdapter.fromJson(reader)
                        if (checksum == null) {
                            throw Util.unexpectedNull("checksum", "checksum", reader)
                        }
                    }

                    // A missing or null state becomes CRDTState.empty instead of failing.
                    1 -> state = stateAdapter.fromJson(reader) ?: CRDTState.empty
                    2 -> {
                        result = mapOfStringAnyAdapter.fromJson(reader)
                        if (result == null) {
                            throw Util.unexpectedNull("result", "result", reader)
                        }
                    }

                    3 -> {
                        activations = mapOfStringSetOfStringAdapter.fromJson(reader)
                        if (activations == null) {
                            throw Util.unexpectedNull("activations", "activations", reader)
                        }
                    }
                }
            }
            reader.endObject()

            // Only the Boolean under the key "result" of the result map is kept, so {"result":
            // "yes"} or a map without that key gives QueryResult(false).
            return QueryState(
                checksum = checksum ?: throw Util.missingProperty("checksum", "checksum", reader),
                state = state,
                result = QueryResult((result ?: throw Util.missingProperty("result", "result", reader))["result"] as? Boolean ?: false),
                activations = activations ?: throw Util.missingProperty("activations", "activations", reader)
            )
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: QueryState?,
    ) {
        // Nulls are rejected rather than written, so callers must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val string = Json.encodeToString(
            serializer = QueryState.serializer(),
            value = value
        )

        val bytes = string.toByteArray(Charsets.UTF_8)

        writer.value(ByteArrayInputStream(bytes).source().buffer())
    }
}
