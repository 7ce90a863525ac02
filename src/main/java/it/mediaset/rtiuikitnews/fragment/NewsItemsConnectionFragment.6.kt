package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo GraphQL fragment model; nested classes mirror selection sets, so numbered siblings like
 * CardSubtitle1..3 stay separate types even when their fields match.
 */
data class NewsItemsConnectionFragment(
  val __typename: String
): Fragment.Data {

  /**
   * Every nested type keeps __typename for the server's concrete GraphQL type.
   */
  data class CardPlayer5(
    val __typename: String,
    val guid: String?,
    val callSign: String?,
    val advContext: AdvContext4?
  )

  data class CardRelatedItem(
    val __typename: String,
    val cardTitle: String?,
    val cardImages: List<CardImage1>?,
    val cardLink: CardLink1?
  )

  data class CardRelatedItem1(
    val __typename: String,
    val cardTitle: String?,
    val cardImages: List<CardImage2>?,
    val cardLink: CardLink2?
  )

  /**
   * Holds a spread fragment: newsVisualLinkFragment is non-null, unlike the nullable card fields
   * in the sibling classes.
   */
  data class CardSubtitle(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardSubtitle1(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardSubtitle2(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardSubtitle3(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

}
