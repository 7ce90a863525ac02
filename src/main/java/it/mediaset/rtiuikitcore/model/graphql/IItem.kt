/*
 * Read-only contract for a content item. Its card fields (title, text, time, images, link, ctas
 * and attributes) sit beside the item's own id, title, url, images and serviceId. Every property
 * is nullable, so callers must handle absent values.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

interface IItem {
    val additionalLabel: Label?
    val analyticsContext: ItemAnalyticsContext?
    val cardAttributes: CardAttributes?
    val cardCtas: List<VisualLink>?
    val cardImages: List<IImage>?
    val cardLink: Link?
    val cardText: String?
    val cardTime: String?
    val cardTitle: String?
    val id: String?
    val images: List<IImage>?
    val serviceId: String?
    val title: String?
    val url: String?
}
