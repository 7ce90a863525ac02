/*
 * Describes the Action fragment's selection set. It requests an action's __typename, its required
 * id and an optional list of key/value params, and each param is read through __params.
 * ActionButtonFragmentSelections embeds __root under link.action.
 */
package it.mediaset.rtiuikitcore.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.ActionId
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.KeyValueParam

public object ActionFragmentSelections {
  /**
   * key and value are both non-null, so each param entry must carry both strings.
   */
  private val __params: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * params is [KeyValueParam!]. The list itself may be null, but no entry inside it may be.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = ActionId.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "params",
      type = KeyValueParam.type.notNull().list()
    )
    .selections(__params)
    .build()
  )
}
