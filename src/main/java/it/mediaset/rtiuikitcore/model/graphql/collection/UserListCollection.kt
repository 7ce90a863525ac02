/*
 * Carries the shared collection properties overridden from AGenericCollection, plus nullable
 * extras: a resolver type with key-value parameters, titles and descriptions for empty and
 * not-logged states, a call-to-action link and a resolved flag.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider

/**
 * resolverType is the only var, so it can be reassigned after construction while the other
 * properties stay fixed. It still takes part in equality and copy.
 */
data class UserListCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    var resolverType: String?,
    val resolverParams: List<KeyValue>?,
    val emptyDescription: String?,
    val emptyTitle: String?,
    val notLoggedCtaLink: VisualLink?,
    val notLoggedDescription: String?,
    val notLoggedTitle: String?,
    val resolved: Boolean?
) : AGenericCollection() {
    /**
     * Overrides the base check and ignores the page, provider and section view model entirely.
     */
    override fun shouldBeRendered(
        page: IPage,
        provider: ViewModelProvider?,
        sectionViewModel: SectionViewModel
    ): Boolean {
        // Returns true for any arguments, whether the provider is null and whatever
        // itemsConnection or resolved holds.
        return true
    }

}
