/*
 * Moshi adapter that reads a host app key by key and always writes both keys. Reading tolerates
 * missing, unknown and repeated keys; writing rejects a null host app.
 */
package com.welredor.android.internal.errorreporting.db.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes a [HostApp] as {"name": ..., "version": ...}.
 */
internal class HostAppJsonAdapter(moshi: Moshi) : JsonAdapter<HostApp>() {
    /**
     * selectName returns the index of a matched key in this list, so the order here must match
     * branches 0 and 1 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): HostApp {
        var name: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"name":"App","extra":1}, the first key matches index 0 and the second returns
            // -1, giving HostApp("App", null). A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> version = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HostApp(name, version)
    }

    override fun toJson(writer: JsonWriter, value: HostApp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HostApp)"
}
