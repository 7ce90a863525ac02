package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsGetLiveUpdatesQuery
import it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragmentImpl_ResponseAdapter

object NewsGetLiveUpdatesQuery_ResponseAdapter {
  object Data : Adapter<NewsGetLiveUpdatesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsGetLiveUpdatesQuery.Data {
      var _getLiveUpdates: List<NewsGetLiveUpdatesQuery.GetLiveUpdate?>? = null
      while (true) {
        // Any name outside RESPONSE_NAMES ends the loop, so only "getLiveUpdates" is read; the
        // list and its elements may both be null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getLiveUpdates = Adapters.b(Adapters.a(Adapters.c(GetLiveUpdate, true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsGetLiveUpdatesQuery.Data(_getLiveUpdates)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsGetLiveUpdatesQuery.Data) {
      writer.name("getLiveUpdates")
      Adapters.b(Adapters.a(Adapters.c(GetLiveUpdate, true))).toJson(writer, customScalarAdapters, value.getLiveUpdates)
    }

    val RESPONSE_NAMES: List<String> = listOf("getLiveUpdates")
  }

  object GetLiveUpdate : Adapter<NewsGetLiveUpdatesQuery.GetLiveUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsGetLiveUpdatesQuery.GetLiveUpdate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.h()
      val newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)
      return NewsGetLiveUpdatesQuery.GetLiveUpdate(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        newsLiveUpdateFragment = newsLiveUpdateFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsGetLiveUpdatesQuery.GetLiveUpdate) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object as __typename, so no nested name
      // is written for it.
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
