/*
 * Holds a placeholder section fragment: its type name, a required resolver type and an optional
 * list of string key-value resolver parameters.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

data class NewsPlaceHolderSectionFragment(
  public val __typename: String,
  public val resolverType: String,
  public val resolverParams: List<ResolverParam>?,
) : Fragment.Data {
  public data class ResolverParam(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )
}
