/*
 * Selection set for the card player fragment. It holds two optional strings, guid and callSign,
 * plus an optional advContext object whose own fields are read through __advContext.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ItemAdvContext

public object CardPlayerFragmentSelections {
  /**
   * advContext itself is nullable, and so are advSiteSection and fwCallSignSuffix. Only __typename
   * must be present whenever the object exists.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "advSiteSection",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "fwCallSignSuffix",
      type = GraphQLString.type
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "callSign",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "advContext",
      type = ItemAdvContext.type
    )
    .selections(__advContext)
    .build()
  )
}
