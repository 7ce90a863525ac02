/*
 * Holds a news visual link fragment: a required link value and type, plus optional target, label,
 * color, reference and behavior fields, with the action kept as a nested wrapper.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ActionFragment
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType

data class NewsVisualLinkFragment(
  public val __typename: String,
  public val action: Action?,
  public val value: String,
  public val type: LinkType,
  public val target: LinkTarget?,
  public val label: String?,
  public val color: Any?,
  public val referenceType: ReferenceType?,
  public val referenceId: String?,
  public val behavior: String?,
) : Fragment.Data {
  /**
   * Wraps the shared ActionFragment together with the action's own type name.
   */
  public data class Action(
    public val __typename: String,
    public val actionFragment: ActionFragment,
  )
}
