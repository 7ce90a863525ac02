package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Holds the GraphQL __typename so the concrete response type can be told apart; the nested classes
 * carry the typed pieces of one connection result.
 */
class NewsItemsConnectionFragment(
  private val __typename: String
) : Fragment.Data {

  public data class SpecialTag4(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    /**
     * Overrides the data-class default only to spell out the same fields; editing the property
     * list means editing this string too.
     */
    public override fun toString(): String =
        "SpecialTag4(__typename=$__typename, newsVisualLinkFragment=$newsVisualLinkFragment)"
  }

  public data class SpecialTag5(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    public override fun toString(): String =
        "SpecialTag5(__typename=$__typename, newsVisualLinkFragment=$newsVisualLinkFragment)"
  }

  /**
   * Every field but __typename is nullable, so a team can arrive without a score, link or images.
   */
  public data class Team(
    public val __typename: String,
    public val score: Int?,
    public val id: String?,
    public val title: String?,
    public val url: Any?,
    public val cardEyelet: String?,
    public val cardImages: List<CardImage3>?,
    public val cardLink: CardLink3?,
  ) {
    public override fun toString(): String =
        "Team(__typename=$__typename, score=$score, id=$id, title=$title, url=$url, " +
        "cardEyelet=$cardEyelet, cardImages=$cardImages, cardLink=$cardLink)"
  }

}
