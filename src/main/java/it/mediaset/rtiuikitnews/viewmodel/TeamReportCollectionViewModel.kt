/*
 * Marks match-report collections. It adds no members and only offers a factory that builds one
 * from a generic collection.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitnews.model.extension.toTeamReportCollectionViewModel

/**
 * A collection of match reports.
 */
interface TeamReportCollectionViewModel : CollectionViewModel {
    /**
     * The safe cast gives null for any collection that is not a GenericCollection.
     */
    companion object {
        /**
         * The view model of a generic collection; null for any other collection.
         */
        fun fromModel(model: ICollection): TeamReportCollectionViewModel? =
            (model as? GenericCollection)?.toTeamReportCollectionViewModel()
    }
}
