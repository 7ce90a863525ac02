/*
 * Turns the ad units query's JSON data object into NewsAdUnitsQuery.Data and back through one
 * nested Adapter. fromJson collects keys until the object runs out, and toJson emits the same
 * single key, so the list round-trips in its original order.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import it.mediaset.rtiuikitnews.NewsAdUnitsQuery

/**
 * Reads and writes the ad units list of NewsAdUnitsQuery; a missing or null getAdUnits stays null.
 */
internal object NewsAdUnitsQuery_ResponseAdapter {
  internal object Data : Adapter<NewsAdUnitsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getAdUnits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAdUnitsQuery.Data {
      var getAdUnits: List<String>? = null
      // selectName returns 0 for getAdUnits and -1 once no listed key remains, which ends the
      // loop. A repeated getAdUnits key overwrites the earlier list, and elements must be strings
      // because StringAdapter reads each one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getAdUnits = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsAdUnitsQuery.Data(
        getAdUnits = getAdUnits
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsAdUnitsQuery.Data,
    ) {
      writer.name("getAdUnits")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.getAdUnits)
    }
  }
}
