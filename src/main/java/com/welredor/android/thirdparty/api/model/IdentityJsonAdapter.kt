/*
 * Maps Identity to and from a JSON object with the string keys "tag" and "id", both required and
 * non-null. Names are matched against a prebuilt option table, and both values go through one
 * shared String adapter. The object is built only after the closing brace, so a missing key is
 * reported at that point.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdentityJsonAdapter(moshi: Moshi) : JsonAdapter<Identity>() {
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(", "Identity", ")")
  }


  private val options: JsonReader.Options = JsonReader.Options.of("tag", "id")

  /**
   * One adapter serves both fields because both are strings, and "tag" is only the name passed to
   * Moshi with this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")


  public override fun fromJson(reader: JsonReader): Identity {
    var tag: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"tag":"a"} the loop ends with id still null, so this throws a missing-property error
    // for "id".
    return Identity(
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Identity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    // Keys are always written in the fixed order tag, then id, whatever order they were read in.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

}
