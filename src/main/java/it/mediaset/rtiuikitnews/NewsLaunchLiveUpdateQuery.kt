/*
 * Describes one GraphQL query that fetches an item's live-update cards by id and plugs it into
 * Apollo's Query contract. The instance holds only the id variable, which serializeVariables
 * writes out through the generated variables adapter. The response JSON is read by the generated
 * response adapter into Data, whose GetItem carries __typename and one nullable holder per inline
 * fragment in OPERATION_DOCUMENT. Each holder has its own copy of the same title/datetime card
 * type.
 */
package it.mediaset.rtiuikitnews

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitnews.adapter.NewsLaunchLiveUpdateQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsLaunchLiveUpdateQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.selections.NewsLaunchLiveUpdateQuerySelections

@StabilityInferred(parameters = 0)
data class NewsLaunchLiveUpdateQuery(
  val id: String
) : Query<NewsLaunchLiveUpdateQuery.Data> {
  /**
   * Returns the fixed operation identifier kept in the companion, paired with OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Roots the compiled field at "data" with the core schema's Query type, taking its
   * sub-selections from the generated selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.mediaset.rtiuikitcore.type.Query.type
  ).selections(NewsLaunchLiveUpdateQuerySelections.__root).build()

  /**
   * The false argument to obj tells Apollo to parse Data straight from the stream, without
   * buffering the object first.
   */
  override fun adapter(): Adapter<Data> = NewsLaunchLiveUpdateQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this so the adapter can read id, the query's only variable.
    NewsLaunchLiveUpdateQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  @StabilityInferred(parameters = 8)
  data class Data(
    val getItem: GetItem?,
  ) : Query.Data

  /**
   * Each On* field matches one `... on` branch of the query, named after that branch's type.
   */
  @StabilityInferred(parameters = 8)
  data class GetItem(
    val __typename: String,
    val onArticleItem: OnArticleItem?,
    val onVideoItem: OnVideoItem?,
    val onGalleryItem: OnGalleryItem?,
    val onGenericItem: OnGenericItem?,
  )

  @StabilityInferred(parameters = 8)
  data class OnArticleItem(
    val cardLiveUpdates: List<CardLiveUpdate>?,
  )

  /**
   * datetime is typed Any, so callers must cast it before use.
   */
  @StabilityInferred(parameters = 8)
  data class CardLiveUpdate(
    val __typename: String,
    val title: String,
    val datetime: Any,
  )

  @StabilityInferred(parameters = 8)
  data class OnVideoItem(
    val cardLiveUpdates: List<CardLiveUpdate1>?,
  )

  @StabilityInferred(parameters = 8)
  data class CardLiveUpdate1(
    val __typename: String,
    val title: String,
    val datetime: Any,
  )

  @StabilityInferred(parameters = 8)
  data class OnGalleryItem(
    val cardLiveUpdates: List<CardLiveUpdate2>?,
  )

  @StabilityInferred(parameters = 8)
  data class CardLiveUpdate2(
    val __typename: String,
    val title: String,
    val datetime: Any,
  )

  @StabilityInferred(parameters = 8)
  data class OnGenericItem(
    val cardLiveUpdates: List<CardLiveUpdate3>?,
  )

  @StabilityInferred(parameters = 8)
  data class CardLiveUpdate3(
    val __typename: String,
    val title: String,
    val datetime: Any,
  )

  companion object {
    const val OPERATION_ID: String =
        "eb5b634315f6c8784c94774187277c235caee1264c82702ea8cd457164803424"

    /**
     * The escaped \$ keeps Kotlin from interpolating, so the query text contains the literal
     * GraphQL variable $id.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NewsLaunchLiveUpdate(\$id: ID!) { getItem(id: \$id) { __typename ... on ArticleItem { cardLiveUpdates { __typename title datetime } } ... on VideoItem { cardLiveUpdates { __typename title datetime } } ... on GalleryItem { cardLiveUpdates { __typename title datetime } } ... on GenericItem { cardLiveUpdates { __typename title datetime } } } }"

    const val OPERATION_NAME: String = "NewsLaunchLiveUpdate"
  }
}
