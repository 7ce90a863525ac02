/*
 * Exposes live updates, milestones, their sorting and a hide-date flag for a live updates
 * container. It is built only from a PlaceholderItem through fromModel; other items give null.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.IMilestoneAndLiveUpdatesProvider
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toLiveUpdatesContainerViewModel

/**
 * Live updates container UI model.
 */
interface LiveUpdatesContainerViewModel : ViewModel, IMilestoneAndLiveUpdatesProvider{
    val item: IItem


    val liveUpdates: List<LiveUpdate>
    val milestones: List<LiveUpdate>
    val sortingType: SortingType
    val isHideDate: Boolean
    companion object {
        /**
         * These are the keys for the sorting and hide-date settings in resolver parameters; code
         * that reads those settings must use these exact strings.
         */
        const val SORTING_RESOLVER_PARAMS_KEY = "sorting"
        const val HIDE_DATE_RESOLVER_PARAMS_KEY = "hideDate"

        fun fromModel(item: IItem) : LiveUpdatesContainerViewModel? {
            return when(item){
                is PlaceholderItem -> item.toLiveUpdatesContainerViewModel()
                else -> null
            }
        }
    }
}
