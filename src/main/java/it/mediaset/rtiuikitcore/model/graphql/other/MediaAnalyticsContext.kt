/*
 * Groups a media item's descriptive and channel fields as one value object that Java serialization
 * can write and read, with every field nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable
import java.util.Date

/**
 * Data class equality and hashing compare every property. Dates come in two forms: availableDate
 * as a Date and contentPublicationDate as a String. Serialization also needs the runtime list held
 * in genres to be serializable.
 */
data class MediaAnalyticsContext (

    val associatedProject: String?,

    val auditelClassificationType: String?,

    val availableDate: Date?,

    val channelName: String?,

    val comscoreChId: String?,

    val comscoreChNa: String?,

    val contentId: String?,

    val contentPublicationDate: String?,

    val contentRight: String?,

    val duration: Int?,

    val editorialType: String?,

    val emissionAirChannel: String?,

    val emissionAirChannelDescription: String?,

    val enrichedTitle: String?,

    val episodeId: String?,

    val episodeNumber: Int?,

    val esgCluster: String?,

    val esgEnabled: Boolean?,

    val genres: List<String>?,

    val group: String?,

    val mediaId: String?,

    val primaryGenre: String?,

    val season: String?,

    val seasonNumber: Int?,

    val series: String?,

    val title: String?,

    val typology: String?
): Serializable
