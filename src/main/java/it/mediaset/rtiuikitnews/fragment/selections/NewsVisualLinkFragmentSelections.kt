/*
 * Lists, as Apollo compiled selections, the fields requested for a visual link: a typename, an
 * optional action expanded through the shared Action fragment, a required value and link type, and
 * optional target, label, color, reference type, reference id and behavior. The public __root list
 * reaches the nested action selections through the private __action list. Kotlin initializes
 * object properties in declaration order, so __action must stay above __root or it would still be
 * null when __root is built.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection

import it.mediaset.rtiuikitcore.fragment.selections.ActionFragmentSelections
import it.mediaset.rtiuikitcore.type.Action
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import com.apollographql.apollo.api.notNull

public object NewsVisualLinkFragmentSelections {
  /**
   * The action sub-selection asks for the typename and then applies
   * ActionFragmentSelections.__root only when that typename is "Action".
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Action",
      possibleTypes = listOf("Action")
    ).selections(ActionFragmentSelections.__root).build()
  )

  /**
   * Fields wrapped with notNull are required in the response; the rest may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "action",
      type = Action.type
    ).selections(NewsVisualLinkFragmentSelections.__action).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = LinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "target",
      type = LinkTarget.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = HexColorCode.type
    ).build(),
    CompiledField.Builder(
      name = "referenceType",
      type = ReferenceType.type
    ).build(),
    CompiledField.Builder(
      name = "referenceId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "behavior",
      type = GraphQLString.type
    ).build()
  )
}
