/*
 * Converts the NewsGetLiveUpdatesQuery response to and from its Data model. Data reads the
 * nullable getLiveUpdates array and passes each element to GetLiveUpdate. GetLiveUpdate first
 * reads __typename, then rewinds so the NewsLiveUpdateFragment adapter can parse the same object
 * from its start. Serialisation mirrors this by writing __typename and the fragment fields into
 * one flat object.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitnews.NewsGetLiveUpdatesQuery
import it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NewsGetLiveUpdatesQuery_ResponseAdapter {
  object Data : Adapter<NewsGetLiveUpdatesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsGetLiveUpdatesQuery.Data {
      var _getLiveUpdates: List<NewsGetLiveUpdatesQuery.GetLiveUpdate>? = null
      while (true) {
        // Index 0 is getLiveUpdates because of its position in RESPONSE_NAMES; any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element, which is what lets the rewind in
          // GetLiveUpdate.fromJson re-read it; nullable accepts a JSON null for the whole list.
          0 -> _getLiveUpdates = GetLiveUpdate.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the list stays null and no error is raised.
      return NewsGetLiveUpdatesQuery.Data(_getLiveUpdates)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsGetLiveUpdatesQuery.Data) {
      writer.name("getLiveUpdates")
      // The key is always written, with null as its value when the list is null.
      GetLiveUpdate.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.getLiveUpdates)
    }

    val RESPONSE_NAMES: List<String> = listOf("getLiveUpdates")
  }

  object GetLiveUpdate : Adapter<NewsGetLiveUpdatesQuery.GetLiveUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsGetLiveUpdatesQuery.GetLiveUpdate {
      var __typename: String? = null
      while (true) {
        // The only name selected is __typename; once the loop exits, every field of the object is
        // left to the fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      // The fragment adapter consumes the whole rewound object, including fields this adapter
      // skipped.
      val newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)
      // If __typename was never found, missingField reports the error instead of building an
      // incomplete GetLiveUpdate.
      return NewsGetLiveUpdatesQuery.GetLiveUpdate(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = newsLiveUpdateFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsGetLiveUpdatesQuery.GetLiveUpdate) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, matching the flat
      // shape that fromJson expects.
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
