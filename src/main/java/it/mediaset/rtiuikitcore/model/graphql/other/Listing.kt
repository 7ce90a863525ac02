/*
 * Serializable data class describing a scheduled listing: its texts, start and end times, flags,
 * images, link and call-to-action links. The raw editorial type string stays private.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import com.google.gson.annotations.SerializedName
import it.mediaset.rtiuikitcore.model.EditorialType
import java.io.Serializable
import java.util.Date

data class Listing(
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val startTime: Date?,
    val endTime: Date?,
    val liveAllowed: Boolean?,
    val rating: String?,
    val restartAllowed: Boolean?,
    val images: List<IImage>?,
    val hasVod: Boolean?,
    @SerializedName("editorialType") private val _editorialType: String?,
    val seriesGuid: String?,
    val guid: String?,
    val link: Link?,
    val ctas :  List<VisualLink>?,
): Serializable {
    /**
     * Recomputed on every read by passing the stored string to EditorialType.from.
     */
    val editorialType: EditorialType? get() = EditorialType.from(_editorialType)
}
