/*
 * Declares the shape of the breaking-news collection view model, and a factory entry that builds
 * one from a model through the toBreakingNewsCollectionViewModel extension.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitnews.model.extension.toBreakingNewsCollectionViewModel

/**
 * A breaking-news collection: its title and the connection its items come from.
 */
interface BreakingNewsCollectionViewModel : CollectionViewModel {
    /**
     * Both properties are nullable, so readers must handle a collection with no title or no item
     * connection.
     */
    val title: String?
    val itemsConnection: ItemsConnection?

    companion object {
        /**
         * The view model of a generic collection; null for any other collection.
         */
        fun fromModel(model: ICollection): BreakingNewsCollectionViewModel? =
            (model as? GenericCollection)?.toBreakingNewsCollectionViewModel()
    }
}
