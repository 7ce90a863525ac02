/*
 * Exposes the two teams and an optional call-to-action link for a match report card, built from a
 * generic item through fromItem.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.MatchItem
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toTeamReportCardItemViewModel

interface MatchReportCardItemViewModel : ViewModel {
    val item: IItem

    val team1: TeamItem?
    val team2: TeamItem?
    val cta: VisualLink?

    companion object {

        // Only a MatchItem is converted, via its extension mapper; any other item yields null.
        fun fromItem(model: IItem): MatchReportCardItemViewModel? = when (model) {
            is MatchItem -> model.toTeamReportCardItemViewModel()
            else -> null
        }
    }
}
