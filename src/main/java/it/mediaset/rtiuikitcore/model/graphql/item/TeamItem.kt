/*
 * Immutable record whose properties are all nullable, so every reader must handle absent values;
 * callers can use it through the IItem interface. As a data class, its equality, hashing and copy
 * cover all seventeen constructor properties.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

data class TeamItem(
    override val id: String?,
    override val serviceId: String?,
    override val title: String?,
    override val url: String?,
    val eyelet: String?,
    override val cardTitle: String?,
    val cardEyelet: String?,
    override val cardText: String?,
    override val images: List<IImage>?,
    override val cardCtas: List<VisualLink>?,
    override val cardImages: List<IImage>?,
    override val cardLink: Link?,
    override val cardAttributes: CardAttributes?,
    val score: Int?,
    override val cardTime: String?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?
) : IItem
