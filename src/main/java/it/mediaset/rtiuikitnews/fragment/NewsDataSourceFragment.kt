package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo fragment data; title is nullable, so a source without a title arrives as null rather than
 * failing the parse.
 */
data class NewsDataSourceFragment(
  val __typename: String,
  val title: String?
) : Fragment.Data {
  /**
   * The numbered CardAdditionalTitle classes share one shape but stay separate types, so one
   * cannot be passed where another is expected.
   */
  data class CardAdditionalTitle(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle1(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle2(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle3(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle4(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  /**
   * name is required while image and link may be null.
   */
  data class Author6(
    val __typename: String,
    val name: String,
    val image: Image6?,
    val link: Link6?
  )

  data class Author5(
    val __typename: String,
    val name: String,
    val image: Image5?,
    val link: Link5?
  )
}
