/*
 * Models a collection whose content comes from a resolver, named by resolverType with optional
 * key-value resolverParams. It decides whether to render by asking the ViewModelProvider for a
 * matching view model.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider

data class PlaceholderCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    var resolverType: String,
    val resolverParams: List<KeyValue>?
) : AGenericCollection() {

    /**
     * With no provider the collection always renders. Otherwise it renders only when the provider
     * returns a non-null view model for this collection on the given page and section.
     */
    override fun shouldBeRendered(
        page: IPage,
        provider: ViewModelProvider?,
        sectionViewModel: SectionViewModel
    ): Boolean =
        provider?.run { viewModelForCollection(page, this@PlaceholderCollection, sectionViewModel) != null }
            ?: true

}
