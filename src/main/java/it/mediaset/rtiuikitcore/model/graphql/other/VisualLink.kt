/*
 * Adds display fields (label, color, iconReference) to a Link's routing fields. The secondary
 * constructor builds one from a Link plus those extras. toLink strips them again, so a round trip
 * through VisualLink keeps only the routing data.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import java.io.Serializable

data class VisualLink(
    val value: String?,
    val type: LinkType?,
    val target: LinkTarget?,
    val label: String?,
    val color: String?,
    val referenceType: ReferenceType?,
    val referenceId: String?,
    val behavior: String?,
    val action: Action?,
    val iconReference: String?
) : Serializable {

    /**
     * Takes value, type, target, reference, behavior and action from link; iconReference defaults
     * to null when omitted.
     */
    constructor(
        link: Link,
        label: String?,
        color: String?,
        iconReference: String? = null
    ) : this(
        value = link.value,
        type = link.type,
        target = link.target,
        label = label,
        color = color,
        referenceType = link.referenceType,
        referenceId = link.referenceId,
        behavior = link.behavior,
        action = link.action,
        iconReference = iconReference
    )

    /**
     * Label, color and iconReference are discarded; the resulting Link carries only routing
     * fields.
     */
    fun toLink() = Link(
        value = this.value,
        type = this.type,
        target = this.target,
        referenceType = this.referenceType,
        referenceId = this.referenceId,
        behavior = this.behavior,
        action = this.action
    )
}
