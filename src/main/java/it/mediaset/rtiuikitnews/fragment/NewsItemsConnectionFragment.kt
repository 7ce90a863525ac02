package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Implements Fragment.Data, so instances hold parsed GraphQL fragment results; a null items means
 * the response carried no list, which differs from an empty one.
 */
data class NewsItemsConnectionFragment(
  val __typename: String,
  val pageInfo: PageInfo,
  val items: List<Item>?
) : Fragment.Data {
  data class AdvContext(
    val __typename: String,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
  )

  /**
   * Same shape as AdvContext2 to AdvContext4, yet each stays a distinct type and cannot stand in
   * for another.
   */
  data class AdvContext1(
    val __typename: String,
    val advSiteSection: String?
  )

  /**
   * Only name is non-null here; image and link may be absent.
   */
  data class Author(
    val __typename: String,
    val name: String,
    val image: Image?,
    val link: Link?
  )

  data class AdvContext2(
    val __typename: String,
    val advSiteSection: String?
  )

  data class AdvContext3(
    val __typename: String,
    val advSiteSection: String?
  )

  data class AdvContext4(
    val __typename: String,
    val advSiteSection: String?
  )

  data class Author1(
    val __typename: String,
    val name: String,
    val image: Image1?,
    val link: Link1?
  )
}
