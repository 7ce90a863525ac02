/*
 * Converts the SectionVariant enum to and from its JSON string for Apollo, reading a string token
 * and writing the enum's rawValue.
 */
package it.mediaset.rtiuikitcore.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.SectionVariant

object SectionVariant_ResponseAdapter : Adapter<SectionVariant> {
  /**
   * The !! throws when the reader yields null, so a null value fails here instead of reaching
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionVariant = SectionVariant.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionVariant,
  ) {
    writer.value(value.rawValue)
  }
}
