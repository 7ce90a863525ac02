/*
 * Defines the fields of a team card, including its selection state and colours, plus a factory
 * that builds it from a TeamItem while letting the caller set those display options. Other item
 * types yield null.
 */
package it.mediaset.rtiuikitnews.viewmodel

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toTeamItemViewModel
import it.mediaset.rtiuikitnews.styles.Colors

interface TeamItemCardViewModel : ViewModel {
    val item: IItem

    val teamLogo: Any?
    val teamName: String?
    val isSelected: Boolean
    val labelColor: Color
    val backgroundColor: Color?

    companion object {
        // With no extra arguments, the card is unselected, uses Colors.greyBlack for its label and
        // has a null background; each caller may override these.
        fun fromItem(
            model: IItem,
            isSelected: Boolean = false,
            labelColor: Color = Colors.greyBlack,
            backgroundColor: Color? = null
        ): TeamItemCardViewModel? {
            return when (model) {
                is TeamItem -> model.toTeamItemViewModel(
                    selected = isSelected,
                    labelColor = labelColor,
                    backgroundColor = backgroundColor
                )
                else -> null
            }
        }
    }
}
