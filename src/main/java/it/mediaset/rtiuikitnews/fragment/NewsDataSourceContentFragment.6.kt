package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

import it.mediaset.rtiuikitcore.fragment.LinkFragment

/**
 * Fragment.Data lets this class be a fragment's result. __typename is never null, and most other
 * fields are nullable, so callers must handle absent values. The links and content lists can be
 * null or hold null entries.
 */
data class NewsDataSourceContentFragment(
  public val __typename: String,
  public val title: String?,
  public val eyelet: String?,
  public val subtitle: String?,
  public val dataSourceId: String?,
  public val skin: Skin,
  public val publication: String?,
  public val modification: Any?,
  public val deeplinkable: Boolean,
  public val wmConfigurable: Boolean?,
  public val wmPlayable: Boolean?,
  public val wmChannel: String?,
  public val wmType: String?,
  public val wmId: String?,
  public val wmPartition1: String?,
  public val wmPartition2: String?,
  public val wmPartition3: String?,
  public val links: List<Link?>?,
  public val content: List<Content?>?,
) : Fragment.Data {
  public data class Ingredient(
    public val ingredient: String?,
    public val quantity: String?,
  )

  public data class IngredientsList(
    public val title: String?,
    public val ingredients: List<Ingredient?>?,
  )

  /**
   * This wraps a full NewsVisualLinkFragment. Link wraps LinkFragment instead.
   */
  public data class Item(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  )

  public data class CardSubtitle(
    public val language: String?,
    public val value: String?,
  )

  public data class CardAdditionalTitle(
    public val language: String?,
    public val value: String?,
  )

  public data class CardLink4(
    public val description: String?,
    public val title: String?,
    public val typeCode: String?,
    public val id: String?,
    public val url: Any?,
    public val actionId: String?,
  )

  public data class CardImage3(
    public val typeCode: String?,
    public val id: String?,
    public val width: Int?,
    public val height: Int?,
    public val url: Any?,
  )

  /**
   * This is one key/value pair, and Item1.cardAttributes holds a single instance rather than a
   * list.
   */
  public data class CardAttributes2(
    public val key: String?,
    public val value: String?,
  )

  /**
   * url and date are typed Any?, so callers must cast or convert them before use. cardSubtitles is
   * marked deprecated as unused, so cardAdditionalTitles is the list to read.
   */
  public data class Item1(
    public val __typename: String,
    public val id: String?,
    public val serviceId: String?,
    public val title: String?,
    public val eyelet: String?,
    public val date: Any?,
    public val url: Any?,
    public val cardTitle: String?,
    public val cardText: String?,
    public val cardAdditionalTitles: List<CardAdditionalTitle?>?,
    @Deprecated(message = "unused")
    public val cardSubtitles: List<CardSubtitle?>?,
    public val cardLink: CardLink4?,
    public val cardImages: List<CardImage3?>?,
    public val cardAttributes: CardAttributes2?,
  )

  public data class Link(
    public val __typename: String,
    public val linkFragment: LinkFragment,
  )

  /**
   * Link1 and Link2 have the same shape but are distinct types, so values of one cannot be passed
   * where the other is expected.
   */
  public data class Link1(
    public val __typename: String,
    public val newsLinkFragment: NewsLinkFragment,
  )

  public data class Link2(
    public val __typename: String,
    public val newsLinkFragment: NewsLinkFragment,
  )

}
