/*
 * Lays out teams as a horizontally scrolling row. Each TeamItem is converted into a team card view
 * model with a white label and drawn through the team card composable. The card's tap is mapped
 * back to the original TeamItem.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitnews.model.extension.toTeamItemViewModel
import it.mediaset.rtiuikitnews.styles.Colors

/**
 * A horizontal row of teams on [backgroundColor]; a tap on a team calls [onCardClick]. With
 * [showImageIcon] false the teams show their names only.
 */
@Composable
fun CTeamHorizontalListCard(
    modifier: Modifier,
    itemList: List<TeamItem>,
    showImageIcon: Boolean,
    backgroundColor: Color,
    onCardClick: (TeamItem) -> Unit,
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each team is converted again on every composition of its item. When icons are off, a
        // delegating wrapper replaces only teamLogo with null and passes every other property
        // through.
        items(itemList) { team ->
            val viewModel = team.toTeamItemViewModel(labelColor = Colors.greyWhite)
            // The positional arguments are an 88dp card width, 8dp inner padding, no schema (so a
            // selected border falls back to primaryDefault) and always enabled.
            Compose(
                if (showImageIcon) viewModel else object : it.mediaset.rtiuikitnews.viewmodel.TeamItemCardViewModel by viewModel {
                    override val teamLogo: Any? get() = null
                },
                Modifier.width(88.dp),
                8.dp,
                null,
                true,
            ) { onCardClick(team) }
        }
    }
}
