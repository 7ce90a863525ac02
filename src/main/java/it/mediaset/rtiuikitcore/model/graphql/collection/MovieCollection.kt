/*
 * Holds a movie collection's data plus its filter and sort options. It widens the inherited render
 * check, so a collection that offers both can still be shown when the base check rejects it.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.CollectionFilterDetail
import it.mediaset.rtiuikitcore.model.graphql.other.CollectionSortDetail
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider

/**
 * Being a data class, equality and copies cover the two extra lists as well as every overridden
 * property.
 */
data class MovieCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    val filters: List<CollectionFilterDetail>?,
    val sorts: List<CollectionSortDetail>?
) : AGenericCollection() {
    // Also rendered when the base check fails, as long as both filters and sorts are present
    override fun shouldBeRendered(page: IPage, provider: ViewModelProvider?, sectionViewModel: SectionViewModel): Boolean {
        if(super.shouldBeRendered(page, provider, sectionViewModel).not()) {
            // Example: if the base check fails, filters holds two entries and sorts is null, the
            // result is false. If both lists are non-empty, it falls through to true.
            if(filters.isNullOrEmpty() || sorts.isNullOrEmpty()) {
                return false
            }
        }
        // Reached when the base check passes, whatever filters and sorts hold.
        return true
    }
}
