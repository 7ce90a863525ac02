/*
 * Models a podcast entry as an immutable holder that acts as both a card item and an item
 * paragraph. Every constructor field is nullable. The overridden ones satisfy the two interfaces,
 * while three interface properties are computed getters rather than stored values.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.Media
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.util.Date

/**
 * Equality, hashCode, toString and copy use only the 25 constructor properties, so the getters
 * below never affect comparisons.
 */
data class PodcastItem(
  override val analyticsContext: ItemAnalyticsContext?,
  val author: Author?,
  val cardAdditionalTitles: List<@JvmSuppressWildcards VisualLink>?,
  override val cardAttributes: CardAttributes?,
  override val cardCtas: List<VisualLink>?,
  val cardDate: Date?,
  val cardEyelet: String?,
  override val cardImages: List<IImage>?,
  override val cardLink: Link?,
  override val cardText: String?,
  override val cardTitle: String?,
  val date: Date?,
  val description: String?,
  val duration: Int?,
  val durationString: String?,
  val eyelet: String?,
  override val id: String?,
  val media: Media?,
  val previewContext: PreviewContext?,
  override val serviceId: String?,
  val specialTag: VisualLink?,
  val subtitle: String?,
  val tags: List<String>?,
  override val title: String?,
  override val url: String?
) : IItem, IItemParagraph {
  /**
   * Always null, even when duration or durationString hold a value.
   */
  override val cardTime: String?
    get() = null

  /**
   * Returns the same list reference as cardImages, so it is null whenever cardImages is null.
   */
  override val images: List<IImage>?
    get() = cardImages

  /**
   * Always null; no label is derived from specialTag or tags.
   */
  override val additionalLabel: Label?
    get() = null

}
