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

}
