/*
 * Defines the team slider view model, which adds a title and a team list to CollectionViewModel.
 * fromModel builds it from generic collections.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitnews.model.extension.toTeamSliderCollectionViewModel

/**
 * A collection of teams; getTeamList gives the team items among its items.
 */
interface TeamSliderCollectionViewModel : CollectionViewModel {
    val title: String?

    fun getTeamList(): List<TeamItem>

    /**
     * fromModel returns null for anything that is not a GenericCollection, so callers must treat
     * null as unsupported.
     */
    companion object {
        /**
         * The view model of a generic collection; null for any other collection.
         */
        fun fromModel(model: ICollection): TeamSliderCollectionViewModel? =
            (model as? GenericCollection)?.toTeamSliderCollectionViewModel()
    }
}
