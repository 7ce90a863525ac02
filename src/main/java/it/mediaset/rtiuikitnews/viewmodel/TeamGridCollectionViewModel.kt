package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * A collection of teams; getTeamList gives the team items among its items.
 */
interface TeamGridCollectionViewModel : CollectionViewModel {
    val title: String?

    fun getTeamList(): List<TeamItem>
}
