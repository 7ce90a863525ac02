/*
 * Describes the Apollo GraphQL operation NewsAdUnits, which takes no variables and selects only
 * getAdUnits, a nullable list of strings. id, document and name return the constants in the
 * companion object, and the response adapter reads the JSON reply into Data.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitnews.adapter.NewsAdUnitsQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.selections.NewsAdUnitsQuerySelections

class NewsAdUnitsQuery : Query<NewsAdUnitsQuery.Data> {
  /**
   * The query has no variables, so any two instances of this class are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getAdUnits: List<String>?,
  ) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The false argument makes the object adapter read without buffering.
   */
  override fun adapter(): Adapter<Data> = NewsAdUnitsQuery_ResponseAdapter.Data.obj(
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.mediaset.rtiuikitcore.type.Query.type
  ).selections(NewsAdUnitsQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "249c37265e654d5994616d6d4c2df05e0382df642e03b8f1e6adebe42e8c9255"

    val OPERATION_DOCUMENT: String
      get() = "query NewsAdUnits { getAdUnits }"

    const val OPERATION_NAME: String = "NewsAdUnits"
  }
}
