/*
 * Reads and writes AudienceMatchingResponse as a JSON object whose "items" key holds a map of
 * string lists. The nested map goes through one Moshi adapter built at construction. While
 * reading, unknown keys are skipped, and "items" must be present and non-null.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AudienceMatchingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudienceMatchingResponse>() {
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(", "AudienceMatchingResponse", ")")
  }


  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type Map<String, List<String>> lets Moshi compose the nested adapter, so
   * {"items":{"a":["x","y"]}} yields a map of "a" to [x, y].
   */
  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")


  public override fun fromJson(reader: JsonReader): AudienceMatchingResponse {
    var items: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "items" key replaces the earlier one, and a null value throws at once.
        0 -> items = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, so an unknown key holding an object or array is
          // passed over entirely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudienceMatchingResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AudienceMatchingResponse?) {
    // Null is refused here, so callers that need nullable output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    mapOfStringListOfStringAdapter.toJson(writer, value.items)
    writer.endObject()
  }

}
