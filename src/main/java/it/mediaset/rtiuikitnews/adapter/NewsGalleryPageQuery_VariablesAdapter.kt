package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsGalleryPageQuery

object NewsGalleryPageQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NewsGalleryPageQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // "id" and "type" are always written because they are not Optional.
    writer.name("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    // An absent "after" is left out of the JSON entirely unless default values are requested, in
    // which case it is written as an explicit null.
    if (value.after is Optional.Present) {
      writer.name("after")
      Adapters.d(Adapters.e).toJson(writer, customScalarAdapters, value.after)
    } else if (withDefaultValues) {
      writer.name("after")
      Adapters.h.toJson(writer, customScalarAdapters, null)
    }
    // "first" follows the same rule as "after": present values are written, absent ones become
    // null only when withDefaultValues is set.
    if (value.first is Optional.Present) {
      writer.name("first")
      Adapters.d(Adapters.f).toJson(writer, customScalarAdapters, value.first)
    } else if (withDefaultValues) {
      writer.name("first")
      Adapters.h.toJson(writer, customScalarAdapters, null)
    }
  }
}
