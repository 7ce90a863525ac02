/*
 * Holds the display options of a card: flags, variant, layout, template, colours and gradient,
 * reached from BreakingItem through cardAttributes.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardLayout
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import java.io.Serializable

/**
 * Because this is Serializable, any non-null property whose runtime type cannot be serialized,
 * such as Gradient or the list's elements, makes serializing an instance fail.
 */
data class CardAttributes(
        val flags: List<CardFlag>?,
        val brandReference: String?,
        val variant: CardVariant?,
        val layout: CardLayout?,
        val template: CardTemplate?,
        val bgColor: String?,
        val textColor: String?,
        val borderColor: String?,
        val bgGradient: Gradient?
): Serializable
