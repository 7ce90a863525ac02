package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment

/**
 * Apollo fragment data for a news data source; __typename holds the concrete GraphQL type the
 * server returned, which decides which nested shape applies.
 */
class NewsDataSourceContentFragment(
  val __typename: String,
) : Fragment.Data {
  data class CardImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    /**
     * Hand-written toString keeps the output format fixed even if fields are added; it lists only
     * these two fields.
     */
    override fun toString(): String = buildString {
      append("CardImage(")
      append("__typename=")
      append(__typename)
      append(", ")
      append("imageFragment=")
      append(imageFragment)
      append(")")
    }
  }

  data class CardCta(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardCta(")
      append("__typename=")
      append(__typename)
      append(", ")
      append("newsVisualLinkFragment=")
      append(newsVisualLinkFragment)
      append(")")
    }
  }

  /**
   * Numbered variants stay separate types because each references its own gradient type, so values
   * don't convert between them.
   */
  data class CardAttributes1(
    val __typename: String,
    val bgColor: Any?,
    val bgGradient: BgGradient1?,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  data class CardAttributes2(
    val __typename: String,
    val bgColor: Any?,
    val bgGradient: BgGradient2?,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  /**
   * This variant carries no background color or gradient, only the shared base attributes.
   */
  data class CardAttributes3(
    val __typename: String,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  data class CardAttributes(
    val __typename: String,
    val bgColor: Any?,
    val bgGradient: BgGradient?,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )
}
