/*
 * Lays out a list of teams as a grid of cards and reports a tapped team back to the caller. The
 * public CTeamGridCard turns its selected flag into an optional highlight colour and passes
 * everything to the private CTeamGrid. CTeamGrid builds one view model per team, flags the team
 * equal to item, and wraps each card's click so it reports that team.
 */
package it.mediaset.rtiuikitnews.view.compose.common.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.view.common.Grid
import it.mediaset.rtiuikitnews.model.extension.toTeamItemViewModel
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.util.preview.ImageSamples

@Composable
fun CTeamGridCard(
    modifier: Modifier,
    teamList: List<TeamItem>,
    selected: Boolean = false,
    backgroundColor : Color =  Colors.greyBlack,
    item: TeamItem?  = null,
    enabled : Boolean = false,
    changed : Boolean = true,
    onItemClick: (TeamItem) -> Unit
) {
    // When selected is false the highlight colour passed on is null, so no card gets greyWhite;
    // item alone decides which team is flagged.
    CTeamGrid(
        modifier,
        teamList,
        item,
        backgroundColor,
        if (selected) Colors.greyWhite else null,
        enabled,
        changed,
        { team -> onItemClick(team) }
    )
}

@Composable
private fun CTeamGrid(
    modifier: Modifier = Modifier,
    teamList: List<TeamItem>,
    item: TeamItem? = null,
    backgroundColor: Color,
    selectedColor: Color?,
    enabled : Boolean,
    changed : Boolean,
    onItemClick: (TeamItem) -> Unit
) {
    Grid(
        modifier.fillMaxWidth(),
        16.dp,
        4,
        teamList,
        enabled,
        true,
        false
    ) { team ->
        Compose(
            team.toTeamItemViewModel(item == team, backgroundColor, selectedColor),
            Modifier,
            8.dp,
            null,
            changed
        ) {
            onItemClick(team);
        }
    }
}

@Preview
@Composable
private fun CTeamGridCard_Preview() {
    // Six teams named Prova_0 to Prova_5, each with only the placeholder image, so the preview
    // shows the defaults: no selection, no flagged team, greyBlack background.
    val teamList = List(6) { index ->
        TeamItem(
            null,
            null,
            "Prova_$index",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            listOf(ImageSamples.IMAGE_PLACEHOLDER_SAMPLE),
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    CTeamGridCard(
        modifier = Modifier.fillMaxWidth(),
        teamList = teamList
        ) {
    }
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun cTeamGridCardRecompose(changed: Int): Any = CTeamGridCard_Preview()
