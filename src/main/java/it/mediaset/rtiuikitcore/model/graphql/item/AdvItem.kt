/*
 * Holds one item's card data as an immutable Kotlin data class implementing IItem; the overridden
 * properties satisfy that interface, while the extra fields carry an engine type, its parameters
 * in two forms and a nested fallback item.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.engineparams.EngineParamsUnion
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.AdvEngine

/**
 * Every property is nullable, so absent values arrive as null; noConsentFallback is itself an
 * AdvItem, so instances can nest, and the generated equals compares that nested item too.
 */
data class AdvItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTime: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardLink: Link?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardCtas: List<VisualLink>?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?,
    val noConsentFallback: AdvItem?,
    val cardEyelet: String?,
    val engine: AdvEngine?,
    val engineParams: Map<String, String>?,
    val engineParamsV2: EngineParamsUnion?
) : IItem
