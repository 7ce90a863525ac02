/*
 * Describes, as runtime Apollo selection lists, which fields a Link object yields: its __typename,
 * an optional action read through the shared Action fragment, the non-null value and type, and the
 * nullable target, referenceType, referenceId and behavior. Other selection objects embed __root
 * as their entry point. __action is declared first because the object's properties initialize
 * top-down.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.ActionFragmentSelections
import it.mediaset.rtiuikitcore.type.Action
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType

public object NewsLinkFragmentSelections {
  /**
   * The Action fragment is spread only when the action's __typename is Action, so __typename comes
   * first to let that type condition be checked.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Action", listOf("Action")).selections(ActionFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("action", Action.type).selections(__action).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", LinkType.type.notNull()).build(),
    CompiledField.Builder("target", LinkTarget.type).build(),
    CompiledField.Builder("referenceType", ReferenceType.type).build(),
    CompiledField.Builder("referenceId", GraphQLString.type).build(),
    CompiledField.Builder("behavior", GraphQLString.type).build()
  )
}
