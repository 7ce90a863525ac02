/*
 * Describes one GraphQL query that fetches a page's id and lastModified value by page id. The
 * Apollo runtime identifies the operation through name, id and document, writes the id variable
 * through serializeVariables, and parses the response through adapter and rootField into Data and
 * then GetPage.
 */
package it.mediaset.rtiuikitcore

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.adapter.PageLastModifiedQuery_ResponseAdapter
import it.mediaset.rtiuikitcore.adapter.PageLastModifiedQuery_VariablesAdapter
import it.mediaset.rtiuikitcore.selections.PageLastModifiedQuerySelections

data class PageLastModifiedQuery(
  val id: String
) : Query<PageLastModifiedQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the response adapter so Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = PageLastModifiedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
    type = it.mediaset.rtiuikitcore.type.Query.type
  ).selections(PageLastModifiedQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing the single id variable is delegated here, and withDefaultValues is passed through
    // unchanged.
    PageLastModifiedQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * getPage is nullable, so the response may carry no page.
   */
  data class Data(
    val getPage: GetPage?
  ) : Query.Data

  data class GetPage(
    val __typename: String,
    val id: String,
    val lastModified: Any?
  )

  companion object {
    /**
     * The identifier sent by the client.
     */
    const val OPERATION_ID: String =
        "aa65fe13694ddb5014aeb76474090b7dd64535edcf605877a4e0ac6e6b16db23"

    /**
     * The name of the operation
     */
    const val OPERATION_NAME: String = "PageLastModified"

    /**
     * The getter rebuilds the string on every access. ${'$'} writes a literal dollar sign, so
     * Kotlin does not read $id as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PageLastModified(${'$'}id: ID!) { getPage(id: ${'$'}id) { __typename id lastModified } }"
  }
}
