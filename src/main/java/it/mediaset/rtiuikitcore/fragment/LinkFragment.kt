/*
 * Holds one parsed link: the required typename, value and link type, plus an optional target,
 * reference type and reference id.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType

data class LinkFragment(
  val __typename: String,
  val value: String,
  val type: LinkType,
  val target: LinkTarget?,
  val referenceType: ReferenceType?,
  val referenceId: String?,
) : Fragment.Data
