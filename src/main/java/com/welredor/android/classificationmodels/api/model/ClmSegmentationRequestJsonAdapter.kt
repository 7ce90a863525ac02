/*
 * Converts ClmSegmentationRequest to and from a JSON object with Moshi, reading userId and
 * userCohorts in any order and writing them in that order. Both fields are required: an explicit
 * JSON null fails at once, and a key never seen fails after the object is closed.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ClmSegmentationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClmSegmentationRequest>() {
  /**
   * selectName returns an index into this list (0 for userId, 1 for userCohorts), and the when
   * branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userCohorts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * javaObjectType gives the boxed Integer, since a generic type argument must be a reference
   * type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "userCohorts")

  override fun fromJson(reader: JsonReader): ClmSegmentationRequest {
    var userId: String? = null
    var userCohorts: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside the options yields -1. A repeated key overwrites the earlier value, so the
      // last one wins.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> userCohorts = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCohorts",
            "userCohorts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, so this is reported as a
    // missing property rather than an unexpected null.
    return ClmSegmentationRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        userCohorts = userCohorts ?: throw Util.missingProperty("userCohorts", "userCohorts",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClmSegmentationRequest?) {
    // This method always rejects null, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userCohorts")
    listOfIntAdapter.toJson(writer, value_.userCohorts)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ClmSegmentationRequest").append(')') }
}
