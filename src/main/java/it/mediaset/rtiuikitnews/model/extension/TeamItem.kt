/*
 * Adapts a TeamItem and a MatchItem to card view models for team display and match report cards.
 * The team adapter reads item fields through getters at each access, while its display state comes
 * from the function arguments. The match adapter evaluates its values once, when the object is
 * created.
 */
package it.mediaset.rtiuikitnews.model.extension

import androidx.compose.ui.graphics.Color

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.MatchItem
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel
import it.mediaset.rtiuikitnews.viewmodel.TeamItemCardViewModel

/**
 * The defaults render an unselected team with a grey-black label and no background colour. Callers
 * override these per use.
 */
fun TeamItem.toTeamItemViewModel(
    selected: Boolean = false,
    labelColor: Color = Colors.greyBlack,
    backgroundColor: Color? = null
): TeamItemCardViewModel =
    object : TeamItemCardViewModel {
        override val item: IItem
            get() = this@toTeamItemViewModel
        // Unlike the quote adapters, there is no serviceId fallback, so a missing id gives an
        // empty key.
        override val reusableID: String
            get() = this@toTeamItemViewModel.id ?: ""

        override val serviceId: String?
            get() = this@toTeamItemViewModel.serviceId

        override val link: Link?
            get() = this@toTeamItemViewModel.cardLink

        override val teamLogo: Any?
            get() = this@toTeamItemViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val teamName: String?
            get() = this@toTeamItemViewModel.title

        // Resolves to the function parameter captured at creation, not to this property, because
        // parameters take precedence over members of the object.
        override val backgroundColor: Color?
            get() = backgroundColor

        override val labelColor: Color
            get() = labelColor

        // Stored once at creation, so selection cannot change on this instance and a new view
        // model is needed to reflect it.
        override val isSelected: Boolean = selected

    }

fun MatchItem.toTeamReportCardItemViewModel(): MatchReportCardItemViewModel =
    object : MatchReportCardItemViewModel {
        override val item: IItem
            get() = this@toTeamReportCardItemViewModel
        override val reusableID: String =
            this@toTeamReportCardItemViewModel.id ?: ""

        override val serviceId: String? =
            this@toTeamReportCardItemViewModel.serviceId

        override val link: Link? =
            this@toTeamReportCardItemViewModel.cardLink

        // Takes the first two teams by position. With fewer than two teams the missing slots are
        // null, and any further teams are ignored.
        override val team1: TeamItem? =
            this@toTeamReportCardItemViewModel.teams.getOrNull(0)
        override val team2: TeamItem? =
            this@toTeamReportCardItemViewModel.teams.getOrNull(1)

        // Only the first call to action is exposed. A null or empty cardCtas list gives null.
        override val cta: VisualLink? =
            this@toTeamReportCardItemViewModel.cardCtas?.firstOrNull()

    }
