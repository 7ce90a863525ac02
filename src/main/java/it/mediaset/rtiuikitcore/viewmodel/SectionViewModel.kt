package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.section.SectionAttributes

/**
 * Viewmodel with useful utils functions and variables for a Section Object
 * Providable model: SectionInterface?
 *
 * */
interface SectionViewModel: ViewModel {
    /**
     * @return SectionInterface
     * */
    val sectionInterface: SectionInterface

    /**
     * @return id
     * */
    val id: String?

    /**
     * @return SectionAttributes?
     * */
    val attributes: SectionAttributes?

    /**
     * @return images
     * */
    val images: List<IImage>?

    /**
     * @return title
     * */
    val title: String?

    /**
     * @return [ICollection]
     * */
    val collections: List<ICollection>

    /**
     * @return ctas
     * */
    val ctas: List<VisualLink>?

    /**
     * @return ResolverType?
     * */
    val resolverType: String?

    /**
     * @return resolverParams
     * */
    val resolverParams: List<KeyValue>?

    fun updateCollections(collections: List<ICollection>)

    /**
     * Pairs with updateCollections: implementers are expected to keep the collections held before
     * any update so they can be put back here.
     */
    fun restoreInitialCollections()
}
