/*
 * Holds the card player fragment: a required __typename, an optional guid and callSign, and an
 * optional nested AdvContext.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

data class CardPlayerFragment(
  val __typename: String,
  val guid: String?,
  val callSign: String?,
  val advContext: AdvContext?,
) : Fragment.Data {
  data class AdvContext(
    val __typename: String,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?,
  )
}
