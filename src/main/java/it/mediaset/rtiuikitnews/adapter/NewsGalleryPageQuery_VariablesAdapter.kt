/*
 * Writes the GraphQL variables of a NewsGalleryPageQuery as JSON name/value pairs. id and type are
 * written unconditionally. after and first are written only when they are Optional.Present or when
 * withDefaultValues asks for them.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsGalleryPageQuery
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter

object NewsGalleryPageQuery_VariablesAdapter {
  /**
   * Writes only names and values, so the caller must already have opened the surrounding JSON
   * object and must close it afterwards.
   */
  fun serializeVariables(writer: JsonWriter, value: NewsGalleryPageQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    // A Present value is written even when it wraps null, which keeps an explicit null distinct
    // from an absent variable.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, null)
    }
  }
}
