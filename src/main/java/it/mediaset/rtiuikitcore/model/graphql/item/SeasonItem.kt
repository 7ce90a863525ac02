/*
 * Models one season as a card-style IItem, holding its display text, images, links, analytics
 * context, schedule, people, language and episode data, and is serializable through
 * java.io.Serializable. Its equality and hash are narrowed to the season title by the two
 * overrides below, so collections treat any items with the same title as one entry.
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
import it.mediaset.rtiuikitcore.model.graphql.other.Schedule
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

import java.io.Serializable
import java.util.Date

/**
 * As a data class, copy, toString and componentN still cover every constructor property; only
 * equals and hashCode are narrowed. cardLiveUpdates is the only var, and since it plays no part in
 * equality, reassigning it never moves an instance within a hash set or map.
 */
data class SeasonItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    override val cardTime: String?,
    val cardEyelet: String?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    val cardSubtitles: List<VisualLink?>?,
    val cardAdditionalTitles: List<VisualLink?>?,
    val cardRelatedItems: List<IItem?>?,
    var cardLiveUpdates: List<LiveUpdate>?,
    val guid: String?,
    val duration: Int?,
    val cardPlayer: CardPlayer?,
    val property: String?,
    val publishDate: Date?,
    val seasonTitle: String?,
    val channelName: String?,
    val rating: String?,
    val primaryGenre: String?,
    val schedules: List<Schedule?>?,
    val year: String?,
    val additionalLinks: List<VisualLink?>?,
    val description: String?,
    val selectedEpisodeLink: VisualLink?,
    val editorialLabels: List<LabelReference?>?,
    override val additionalLabel: Label?,
    val editorialMetadata: String?,
    val episodes: List<VideoItem?>?,
    val cardEditorialMetadata: String?,
    val audioLanguages: List<String?>?,
    val actors: List<String?>?,
    val directors: List<String?>?,
    val conductors: List<String?>?,
    val subLanguages: List<String?>?,
    val genres: List<String?>?,
    val expirationDate: Date?,
    val channelLabels: List<LabelReference?>?,
    val cardEditorialMetadataRating: String?,
    val editorialMetadataRating: String?,
    val seriesGuid: String?,
    val trailer: VideoItem?,
    val seasonNumber: Int?
) : IItem, Serializable {

    // Replaces the generated equality. Two items with ids "a" and "b" but the same seasonTitle
    // "S1" are equal, and so are any two items whose seasonTitle is null. Data classes are final,
    // so this is check stays symmetric.
    override fun equals(other: Any?): Boolean {
        return other is SeasonItem && this.seasonTitle == other.seasonTitle
    }

    override fun hashCode(): Int {
        // Hashes only seasonTitle to stay consistent with equals. A null title gives 0, so all
        // untitled seasons share one bucket.
        return seasonTitle?.hashCode() ?: 0
    }
}
