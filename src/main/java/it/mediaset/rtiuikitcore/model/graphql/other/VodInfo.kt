/*
 * Describes one content item: overridden fields satisfy MediaInfo, while duration, closing-credits
 * start time, editorial type and images are this class's own additions.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class VodInfo(
    val closingCreditsStartTime: Int?,
    override val contentRight: String?,
    override val description: String?,
    val duration: Int?,
    val editorialType: String?,
    override val eyelet: String?,
    override val id: String?,
    val images: List<IImage>?,
    override val isSuitableForKids: Boolean?,
    override val rating: String?,
    override val title: String?
) : MediaInfo
