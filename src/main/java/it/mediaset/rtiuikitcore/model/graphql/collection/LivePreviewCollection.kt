/*
 * Models a live-preview collection: the shared AGenericCollection fields plus an episode
 * identifier, with a rendering check that always passes.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider

/**
 * episodeId is the only property beyond the nine overridden ones; all ten are nullable and are
 * part of the generated equals, hashCode and copy.
 */
data class LivePreviewCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    val episodeId: String?
) : AGenericCollection() {
    /**
     * Ignores all three arguments and returns true, so this check never hides the collection.
     */
    override fun shouldBeRendered(
        page: IPage,
        provider: ViewModelProvider?,
        sectionViewModel: SectionViewModel
    ): Boolean = true
}
