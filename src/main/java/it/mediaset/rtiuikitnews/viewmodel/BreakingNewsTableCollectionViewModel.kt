package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * A breaking-news table collection: its title and the connection its rows come from.
 */
interface BreakingNewsTableCollectionViewModel : CollectionViewModel {
    val title: String?
    val itemsConnection: ItemsConnection?
}
