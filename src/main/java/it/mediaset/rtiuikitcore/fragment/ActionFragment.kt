/*
 * Holds an action's typename, required id and an optional list of string key/value parameters.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.ActionId

data class ActionFragment(
  val __typename: String,
  val id: ActionId,
  val params: List<Param>?
) : Fragment.Data {
  data class Param(
    val __typename: String,
    val key: String,
    val value: String
  )
}
