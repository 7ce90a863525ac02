/*
 * Holds a news link: a required type name, value and link type, plus an optional action, target,
 * reference type, reference id and behavior. Action wraps an ActionFragment along with its own
 * type name.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ActionFragment
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType

data class NewsLinkFragment(
  val __typename: String,
  val action: Action?,
  val value: String,
  val type: LinkType,
  val target: LinkTarget?,
  val referenceType: ReferenceType?,
  val referenceId: String?,
  val behavior: String?,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val actionFragment: ActionFragment,
  )
}
