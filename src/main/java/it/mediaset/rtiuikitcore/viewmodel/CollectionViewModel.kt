package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CollectionFlag

/**
 * Viewmodel with useful utils functions and variables for a collection Object
 * Providable model: ICollection?
 *
 * */
interface CollectionViewModel: ViewModel {
    /**
     * @return the ICollection
     * */
    val collection: ICollection

    /**
     * @return collectionAttributes
     * */
    val attributes: CollectionAttributes?

    override val link: Link?
        get() = null

    /**
     * @return global Index
     * */
    val globalIndex: Int

    /**
     * @return List<IItem>
     * */
    val items: List<IItem>?

    /**
     * @return if collection has first high lighted
     * */
    val hasFirstHighlighted: Boolean
        get() {
            // A missing attributes object or flags list counts as not highlighted, so the getter
            // never returns null.
            return this.attributes?.flags?.contains(CollectionFlag.FIRST_HIGHLIGHTED) ?: false
        }

    /**
     * @return PageInfo?
     * */
    val pageInfo: PageInfo?
        get() {
            // Null when the collection has no itemsConnection; implementers may override to supply
            // paging from elsewhere.
            return this.collection.itemsConnection?.pageInfo
        }
}
