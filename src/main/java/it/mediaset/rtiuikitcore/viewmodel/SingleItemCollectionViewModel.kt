package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * View model of a collection drawn as a single element: its title and first cta.
 */
interface SingleItemCollectionViewModel : CollectionViewModel {
    val title: String?
    val ctas: VisualLink?

    /**
     * The item the collection is drawn as: its first item.
     */
    val item: IItem?
        get() = items?.firstOrNull()
}

/**
 * Wraps this collection in an anonymous view model whose values, except collection, are read once
 * when it is built.
 */
fun ICollection.toSingleItemCollectionViewModel(): SingleItemCollectionViewModel {
    return object: SingleItemCollectionViewModel {
        override val serviceId: String? = null
        override val collection: ICollection
            get() = this@toSingleItemCollectionViewModel
        /**
         * Here this is the anonymous object, so this.collection goes through the getter back to
         * the receiver.
         */
        override val globalIndex = this.collection.globalIndex
        override val items = this.collection.itemsConnection?.items
        override val attributes: CollectionAttributes? = this.collection.attributes

        /**
         * A collection without an id gets an empty reusableID rather than null.
         */
        override val reusableID: String = collection.id ?: ""

        override val title = collection.title

        /**
         * Only the first cta is kept; an absent or empty list gives null.
         */
        override val ctas: VisualLink? = this.collection.ctas?.firstOrNull()
    }
}
