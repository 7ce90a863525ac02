/*
 * Marks collections drawn as a horizontal indicator pager. It adds no members to
 * CollectionViewModel and only offers a factory from models.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitnews.model.extension.toHorizontalIndicatorCollectionViewModel

/**
 * A collection drawn as a horizontal pager with a position indicator.
 */
interface HorizontalIndicatorCollectionViewModel : CollectionViewModel {
    /**
     * Any ICollection other than GenericCollection fails the safe cast and yields null before the
     * extension is called.
     */
    companion object {
        /**
         * The view model of a generic collection; null for any other collection.
         */
        fun fromModel(model: ICollection): HorizontalIndicatorCollectionViewModel? =
            (model as? GenericCollection)?.toHorizontalIndicatorCollectionViewModel()
    }
}
