/*
 * Holds one live update: a required type name, datetime, id and title, an optional milestone and
 * content list, and a data source content fragment inside each content element.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

public data class NewsLiveUpdateFragment(
  public val __typename: String,
  public val content: List<Content>?,
  public val datetime: Any,
  public val id: String,
  public val milestone: Boolean?,
  public val title: String,
) : Fragment.Data {
  public data class Content(
    public val __typename: String,
    public val newsDataSourceContentFragment: NewsDataSourceContentFragment,
  )
}
