/*
 * Describes one page of a collection's items as an Apollo GraphQL query, with the collection id,
 * page size and cursor as its variables. Apollo reads the operation identity and text from the
 * companion constants and writes the three properties through the variables adapter. It parses the
 * reply through the response adapter into the nested Data, GetCollection, ItemsConnection and Item
 * classes. The query asks for pageInfo with hasNextPage and endCursor alongside the items.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitnews.adapter.NewsCalendarCollectionQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsCalendarCollectionQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.selections.NewsCalendarCollectionQuerySelections

data class NewsCalendarCollectionQuery(
  val id: String,
  val first: Int,
  val after: String
) : Query<NewsCalendarCollectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = NewsCalendarCollectionQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    // The root field is named "data" and typed as the schema's Query type, carrying the generated
    // selection tree for the response.
    val builder = CompiledField.Builder("data", it.mediaset.rtiuikitcore.type.Query.type)
    builder.selections(NewsCalendarCollectionQuerySelections.__root)
    return builder.build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // withDefaultValues is passed through, so the adapter decides whether variables that have
    // defaults are written.
    NewsCalendarCollectionQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val getCollection: GetCollection?
  ) : Query.Data

  data class GetCollection(
    val __typename: String,
    val id: String?,
    val itemsConnection: ItemsConnection?
  )

  data class ItemsConnection(
    val __typename: String,
    val items: List<Item>?,
    val pageInfo: PageInfo
  )

  /**
   * onArticleItem is filled only when the item matches the inline "on ArticleItem" fragment;
   * otherwise it is null.
   */
  data class Item(
    val __typename: String,
    val id: String?,
    val serviceId: String?,
    val cardTitle: String?,
    val cardLink: CardLink?,
    val onArticleItem: OnArticleItem?
  )

  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val endCursor: String?
  )

  data class CardLink(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  data class OnArticleItem(
    val date: Any?
  )

  companion object {
    /**
     * Apollo returns this through id(), so an operation can be identified without sending its full
     * text.
     */
    const val OPERATION_ID: String =
        "ab7e809d3dd2ef35e0aea602678267c860e4c318af664641f227f346741729aa"

    const val OPERATION_NAME: String = "NewsCalendarCollection"

    /**
     * The text ends with the LinkFragment definition that the cardLink spread needs, and it
     * declares $after as String!, so a cursor value must be supplied even for the first page.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NewsCalendarCollection(\$id: ID!, \$first: Int!, \$after: String!) { getCollection(id: \$id) { __typename id itemsConnection(first: \$first, after: \$after) { __typename items { __typename id serviceId cardTitle cardLink { __typename ...LinkFragment } ... on ArticleItem { date } } pageInfo { __typename hasNextPage endCursor } } } }  fragment LinkFragment on Link { __typename value type target referenceType referenceId }"
  }
}
