package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem

/**
 * Viewmodel with useful utils functions and variables for an item Object
 * Providable model: IItem?
 *
 * */
interface ItemViewModel: ViewModel {

    /**
     * @return the item
     * */
    val item: IItem
}
