/*
 * Selects the getTeams list for Apollo's compiled-selection model: a non-null list of non-null
 * TeamItem entries, of which only __typename is read.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.TeamItem
import it.mediaset.rtiuikitcore.type.GraphQLString

public object NewsTeamsQuerySelections {
  private val __getTeams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * An empty list is valid, but a missing list or a null entry fails the read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getTeams", TeamItem.type.notNull().list().notNull()).selections(__getTeams).build()
  )
}
