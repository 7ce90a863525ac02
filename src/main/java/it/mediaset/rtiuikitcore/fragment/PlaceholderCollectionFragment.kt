/*
 * Holds a GraphQL fragment result: a type name, a resolver type and optional key/value resolver
 * parameters.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

data class PlaceholderCollectionFragment(
  val __typename: String,
  val resolverType: String,
  val resolverParams: List<ResolverParam>?,
) : Fragment.Data {
  data class ResolverParam(
    val __typename: String,
    val key: String,
    val value: String,
  )
}
