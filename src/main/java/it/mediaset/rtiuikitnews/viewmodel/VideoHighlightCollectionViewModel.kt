package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * Wraps a collection as a video highlight view model without copying its fields into a new model
 * type.
 */
fun ICollection.toVideoHighlightCollectionViewModel() : VideoHighlightCollectionViewModel {
    return object :  VideoHighlightCollectionViewModel {
        override val collection: ICollection = this@toVideoHighlightCollectionViewModel

        override val globalIndex: Int = collection.globalIndex

        override val items: List<IItem>? = collection.itemsConnection?.items

        /**
         * Keeps only playable items and drops the rest; an empty list results when there are no
         * items or none of them is playable.
         */
        override val videoItems: List<IPlayableItem> = items.orEmpty().mapNotNull { it as? IPlayableItem }

        override val attributes: CollectionAttributes? = collection.attributes

        /**
         * An empty string stands in when the collection has no id, while serviceId stays null.
         */
        override val reusableID: String = collection.id.orEmpty()

        override val serviceId: String? = collection.id
    }
}

/**
 * A collection of video highlights; videoItems are its playable items, in order.
 */
interface VideoHighlightCollectionViewModel : CollectionViewModel {
    val videoItems: List<IPlayableItem>

    /**
     * The key a video selected in this collection is submitted under: the collection's id.
     */
    val collectionId: String?
        get() = collection.id
}
