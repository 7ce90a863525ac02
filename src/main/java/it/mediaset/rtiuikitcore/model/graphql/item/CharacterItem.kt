/*
 * Holds one character entry as an immutable value: it fills the shared IItem card fields and adds
 * character-only data such as name, biography paragraphs, extra details and status.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.CharacterStatus
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Only status is non-nullable. Callers must still pass id, serviceId, cardTitle, cardImages,
 * cardLink and analyticsContext, since they have no defaults, though each may be null. As a data
 * class, equality and copy cover every constructor property, lists and maps included.
 */
data class CharacterItem(

    // GraphQl "inherited" properties

    override val id: String?,

    override val serviceId: String?,

    override val cardTitle: String?,

    override val cardText: String? = null,

    override val cardImages: List<IImage>?,

    override val images: List<IImage>? = null,

    override val cardLink: Link?,

    override val cardCtas: List<VisualLink>? = null,

    override val title: String? = null,

    override val url: String? = null,

    override val cardAttributes: CardAttributes? = null,

    override val analyticsContext: ItemAnalyticsContext?,

    override val cardTime: String? = null,

    override val additionalLabel: Label? = null,

    // GraphQl properties

    val eyelet: String? = null,

    val name: String? = null,

    val biography: List<IItemParagraph>? = null,

    val additionDetails: Map<String, String>? = null,

    val status: CharacterStatus

    ): IItem
