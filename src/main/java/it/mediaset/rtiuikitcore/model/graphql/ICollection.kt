package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider

/**
 * Contract for collection payloads; all fields are nullable except globalIndex, which is mutable
 * and set after parsing.
 */
interface ICollection {
    val attributes: CollectionAttributes?
    val brandReference: String?
    val ctas: List<VisualLink>?
    val description: String?
    val id: String?
    val images: List<IImage>?
    val itemsConnection: ItemsConnection?
    val link: Link?
    val title: String?
    var globalIndex: Int

    /**
     * Returns true if the given collection can be rendered, this implies that collection items are not null or not empty
     * @param page Used to retrieve the collection view if the ViewModelProvider is present and the algoritm is implemented
     * @param provider Used to retrive the ICollection viewModel if custom algoritm is overloaded in the provider implementation
     */
    fun shouldBeRendered(
        page: IPage,
        provider: ViewModelProvider? = null,
        sectionViewModel: SectionViewModel
    ): Boolean = provider?.canCollectionBeRendered(page, this, sectionViewModel) ?: itemsConnection?.items.isNullOrEmpty().not()
}
