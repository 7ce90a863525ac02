/*
 * Apollo compiled selection tree for a query that fetches one page by the id variable and reads
 * only its typename, id and last-modified timestamp.
 */
package it.mediaset.rtiuikitcore.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object PageLastModifiedQuerySelections {
  /**
   * Fields read from the returned page: __typename and id are non-null, while lastModified may be
   * null.
   */
  private val __getPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = it.mediaset.rtiuikitcore.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = it.mediaset.rtiuikitcore.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastModified",
      type = it.mediaset.rtiuikitcore.type.DateTime.type
    ).build()
  )

  /**
   * getPage itself is nullable, so the page may be absent; its id argument is bound to the query
   * variable named id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPage",
      type = it.mediaset.rtiuikitcore.type.Page.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(it.mediaset.rtiuikitcore.type.Query.__getPage_id).value(CompiledVariable("id")).build()
    ))
    .selections(__getPage).build()
  )
}
