/*
 * Selection set for the link fragment as a flat list. value (a string) and type (the LinkType
 * enum) are required, while target, referenceType and referenceId are optional.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType

public object LinkFragmentSelections {
  /**
   * This list is separate from the link selection inside ActionButtonFragmentSelections. That
   * selection requests referenceId, referenceType and action, and it does not reuse this list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = LinkType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "target",
      type = LinkTarget.type
    )
    .build(),
    CompiledField.Builder(
      name = "referenceType",
      type = ReferenceType.type
    )
    .build(),
    CompiledField.Builder(
      name = "referenceId",
      type = GraphQLString.type
    )
    .build()
  )
}
