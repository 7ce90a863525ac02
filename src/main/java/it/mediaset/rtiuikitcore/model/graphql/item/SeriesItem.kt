/*
 * Holds a series card for the GraphQL item model: card text, images, links, player, seasons,
 * editorial labels and social handles, exposed through IItem and Serializable. Equality and
 * hashing use guid alone. Season selection, the season list and live updates are vars, so they can
 * change after the item is built.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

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
 * The data class still generates copy, toString and componentN over every property. Equality uses
 * only guid, so a copy() with another title but the same guid equals its source. Reassigning
 * seasons, selectedSeason or cardLiveUpdates leaves the hash unchanged, so the item stays findable
 * in hashed collections.
 */
data class SeriesItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    val cardEyelet: String?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    val cardSubtitles: List<VisualLink>?,
    val cardAdditionalTitles: List<VisualLink>?,
    val cardRelatedItems: List<IItem>?,
    var cardLiveUpdates: List<LiveUpdate>?,

    val guid: String?,

    val duration: Int?,
    val cardPlayer: CardPlayer?,

    val property: String?,

    val publishDate: Date?,
    val channelName: String?,
    val rating: String?,
    val primaryGenre: String?,

    val season: SeasonItem?,
    var selectedSeason: SeasonItem?,
    var seasons: List<SeasonItem>?,

    val facebookUrl: String?,
    val twitterId: String?,
    val instagramId: String?,

    val editorialLabels: List<LabelReference>?,

    override val cardTime: String?,

    override val additionalLabel: Label?,

    val editorialMetadata: String?,
    val cardEditorialMetadata: String?,

    val channelLabels: List<LabelReference>?,

    val cardEditorialMetadataRating: String?,
    val editorialMetadataRating: String?,

    ) : IItem, Serializable {
    // Items are considered the same when their guid matches
    override fun equals(other: Any?): Boolean {
        // Two items whose guid is null compare equal, so every guid-less series matches every
        // other one. hashCode is derived from guid alone, so it agrees with equals.
        return other is SeriesItem && guid == other.guid
    }

    /**
     * A null guid hashes to 0 through Kotlin's nullable hashCode extension, so guid-less items all
     * share one hash bucket.
     */
    override fun hashCode(): Int = guid.hashCode()
}
