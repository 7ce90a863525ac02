/*
 * A schedule collection that implements ICollection and Serializable directly rather than
 * extending AGenericCollection. It is an open class, not a data class, so equals and hashCode are
 * written by hand over the nine constructor fields plus the mutable globalIndex.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider

import java.io.Serializable

open class ScheduleCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
) : ICollection, Serializable{

    /**
     * Mutable, so equals and hashCode results change when it is reassigned.
     */
    override var globalIndex: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime class means a subclass instance never equals a plain
        // ScheduleCollection, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as ScheduleCollection

        // Position takes part in equality, so two otherwise identical collections at different
        // indices are unequal.
        if (globalIndex != other.globalIndex) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (itemsConnection != other.itemsConnection) return false
        if (attributes != other.attributes) return false
        if (ctas != other.ctas) return false
        if (brandReference != other.brandReference) return false
        if (link != other.link) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeded with globalIndex, then each field folds in as 31 * result plus its hash, with
        // null adding 0; with globalIndex 0 and every field null the result is 0.
        var result = globalIndex
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (itemsConnection?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (ctas?.hashCode() ?: 0)
        result = 31 * result + (brandReference?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }
}
