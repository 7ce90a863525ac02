/*
 * Holds the card data for one content item, and every property may be null. The overrides supply
 * the shared IItem card fields. The other properties add parts that only this item type carries,
 * such as eyelet, badge, subtitles, related items, live updates, player, channel labels and dates.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.EditorialType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.io.Serializable
import java.util.Date

/**
 * As a data class, equals, hashCode, copy and toString use every constructor property. That
 * includes the mutable cardLiveUpdates, so reassigning it after the item is stored in a hash-based
 * set or map changes its hash. Java serialization only succeeds when each non-null property value
 * is itself serializable at runtime.
 */
data class GenericItem(
    override val id: String?,
    override val serviceId: String?,
    val cardEyelet: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    val cardBadgeLabel: String?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    val cardSubtitles: List<VisualLink>?,
    val cardAdditionalTitles: List<VisualLink>?,
    val cardRelatedItems: List<IItem>?,
    var cardLiveUpdates: List<LiveUpdate>?,
    val cardPlayer: CardPlayer?,
    val property: String?,
    override val cardTime: String?,
    override val additionalLabel: Label?,
    val channelLabels: List<LabelReference>?,
    val editorialType: EditorialType?,
    val cardEditorialMetadataRating: String?,
    val date: Date?,
    val cardDate: Date?
): IItem, Serializable
