/*
 * Renders a match report card as a Compose extension on its view model: a row with two team
 * columns around the score text, then an optional tappable call to action. Colours come from the
 * optional schema, with fixed palette colours as the fallback. Both team columns share the private
 * MatchReportTeam, which receives the card model as the event source. As a result, every
 * NavigationEvent from the card, whether from a team or from the call to action, names the same
 * model and reaches the single listener.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel

/**
 * A match report: the two teams (logo, name) around the score, and the report's call to action.
 * A tap on a team opens its link, a tap on the call to action its link, through [listener].
 */
@Composable
fun MatchReportCardItemViewModel.Compose(
    modifier: Modifier,
    collectionViewModel: CollectionViewModel,
    schema: ColorSchema?,
    listener: ((CoreEvent) -> Unit)?,
) {
    // A null schema, a null colour string or a null toColor result falls back to the palette, so
    // the card always has a text and an accent colour.
    val textColor = schema?.textColor?.toColor() ?: Colors.greyBlack
    val accentColor = schema?.mainColor?.toColor() ?: Colors.primaryDefault
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both team columns take weight 1f, so they split equally the width left after the
            // score text, and the score stays centred whatever the name lengths.
            MatchReportTeam(Modifier.weight(1f), team1, textColor, this@Compose, listener)
            // A missing team or score shows a dash on its side; for example, a score of 2 for
            // team1 and a null team2 gives "2 - -".
            Text(
                text = "${team1?.score ?: "-"} - ${team2?.score ?: "-"}",
                style = TextStyles.mobileHeading2.copy(color = textColor),
            )
            MatchReportTeam(Modifier.weight(1f), team2, textColor, this@Compose, listener)
        }
        // The call to action is drawn only when cta is non-null; its text falls back from label to
        // value to an empty string.
        cta?.let { visualLink ->
            Text(
                text = visualLink.label ?: visualLink.value ?: "",
                style = TextStyles.labelRegularBold.copy(color = accentColor),
                modifier = Modifier.clearClickable {
                    // visualLink is converted to a Link inside the click lambda, so the conversion
                    // runs at tap time; with a null listener the tap does nothing.
                    listener?.invoke(NavigationEvent(this@Compose, visualLink.toLink()))
                },
            )
        }
    }
}

/**
 * Draws one team as a tappable column with a 48 dp logo above a name of at most two lines. A null
 * team still takes its slot, with a null image and an empty name, and its taps send nothing.
 * source is the card model, used as the origin of the team's NavigationEvent.
 */
@Composable
private fun MatchReportTeam(
    modifier: Modifier,
    team: TeamItem?,
    textColor: androidx.compose.ui.graphics.Color,
    source: MatchReportCardItemViewModel,
    listener: ((CoreEvent) -> Unit)?,
) {
    Column(
        modifier = modifier.clearClickable {
            // An event is sent only when the team, its cardLink and the listener are all non-null;
            // otherwise the tap is ignored.
            team?.cardLink?.let { listener?.invoke(NavigationEvent(source, it)) }
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // FIT keeps the whole logo inside the square, and the 1:1 placeholder and error images
        // match it; targetSize equals the 48 dp Box below, so both describe the same slot.
        val imageBundle = rememberImageLoaderBundle(
            scale = ImageLoaderContentScale.FIT,
            placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
            errorRes = PlaceHolderDefinitions.placeHolder_1_1,
            placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
            targetSize = DpSize(48.dp, 48.dp),
            imageLoaderType = ImageLoaderType.GLIDE_LEGACY
        )
        Box(Modifier.size(48.dp)) {
            // Only the first card image is used; a null team or an empty image list passes null to
            // the loader.
            ImageLoader(Modifier.fillMaxSize(), team?.cardImages?.firstOrNull(), team?.title, imageBundle)
        }
        // cardTitle wins over title; when both are null the name is empty, and long names
        // ellipsize after two lines.
        Text(
            text = team?.cardTitle ?: team?.title.orEmpty(),
            style = TextStyles.labelSmall.copy(color = textColor),
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
