/*
 * Converts AudienceMatchingRequestBody to and from a JSON object with the single key "identities".
 * The list itself goes through one Moshi list adapter built when this adapter is constructed.
 * fromJson reads every name in the object and builds the body only after the closing brace, and
 * toJson writes the same key back.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AudienceMatchingRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudienceMatchingRequestBody>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(", "AudienceMatchingRequestBody", ")")
  }


  /**
   * selectName matches against this prebuilt table, returning 0 for "identities" and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identities")

  private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Identity::class.java), emptySet(),
      "identities")


  public override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
    var identities: List<Identity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins, and an explicit JSON
        // null fails here.
        0 -> identities = listOfIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identities", "identities",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is detected only after the whole object is read, so {} throws a
    // missing-property error here.
    return AudienceMatchingRequestBody(
        identities = identities ?: throw Util.missingProperty("identities", "identities", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AudienceMatchingRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identities")
    listOfIdentityAdapter.toJson(writer, value.identities)
    writer.endObject()
  }

}
