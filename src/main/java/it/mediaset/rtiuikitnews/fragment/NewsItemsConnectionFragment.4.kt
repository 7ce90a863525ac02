package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment

/**
 * Apollo fragment data holder. Only __typename sits at the top level; the card wrappers are
 * declared here but none is referenced as a property of this class.
 */
data class NewsItemsConnectionFragment(
  val __typename: String
) : Fragment.Data {
  /**
   * The numbered variants have identical shapes yet stay separate types, so values of one cannot
   * be passed where another is expected.
   */
  data class CardImage1(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class CardImage2(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class CardImage3(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class CardLink(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment
  )

  data class CardLink1(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  data class CardLink2(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  data class CardLink3(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  data class CardLiveUpdate(
    val __typename: String,
    val newsLiveUpdateFragment: NewsLiveUpdateFragment
  )

  data class CardLiveUpdate1(
    val __typename: String,
    val newsLiveUpdateFragment: NewsLiveUpdateFragment
  )
}
