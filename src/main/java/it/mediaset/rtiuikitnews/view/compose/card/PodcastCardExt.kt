/*
 * Draws the podcast card: a top row with an 80dp cover beside the eyelet, title and author, plus,
 * when showControls is true, a controls row driven by the play-state flow. The play button picks
 * PauseEvent or PlayEvent from the collected state and sends the current startTime. The time label
 * formats position and total with formatPodcastTime. Taps anywhere on the card call
 * onVideoFragmentClick, while the play, favourite and share icons send their own callbacks. Card
 * and text colours come from the view model's custom values or from isDark; the schema colours
 * only the eyelet.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The podcast card: cover, eyelet, title and author; with [showControls], a play/pause button that
 * sends [onPlayEvent] at the current position, the elapsed and total time, and the favourite and
 * share icons. A tap elsewhere on the card calls [onVideoFragmentClick]. [isDark] draws light text
 * on a dark card.
 */
@Composable
fun PodcastCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    isDark: Boolean,
    showControls: Boolean,
    podcastPlayStateFlow: Flow<PodcastPlayStateBundle>,
    favoriteFlow: Flow<Boolean?>,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onPlayEvent: (PodcastPlayEvent) -> Unit,
    onVideoFragmentClick: () -> Unit,
) {
    // All three flows start at null. A missing play state reads as not playing at position 0, and
    // a missing favourite state shows a spacer instead of the icon.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val playState: PodcastPlayStateBundle? by podcastPlayStateFlow.collectAsState(null)
    val isFavorite: Boolean? by favoriteFlow.collectAsState(null)
    // Custom colours win over isDark, and card and text are resolved independently. For example,
    // with isDark true and both customs null, the card is primaryDark with white text. With only
    // customCardColor set, the text still follows isDark.
    val cardColor = customCardColor.toColor() ?: if (isDark) Colors.primaryDark else Colors.greyWhite
    val textColor = customTextColor.toColor() ?: if (isDark) Colors.greyWhite else Colors.greyBlack
    val borderColor = cardBorderColor.toColor()

    // The card-wide clearClickable sits before padding, so taps inside the 16dp inset also reach
    // onVideoFragmentClick.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(cardColor)
            .let { base -> borderColor?.let { base.border(1.dp, it, RoundedCornerShape(16.dp)) } ?: base }
            .clearClickable { onVideoFragmentClick() }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The cover is requested at its 80dp square display size, with the 1:1 placeholder for
            // both loading and error.
            val imageBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
                errorRes = PlaceHolderDefinitions.placeHolder_1_1,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(80.dp, 80.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            Box(Modifier.size(80.dp).clip(RoundedCornerShape(8.dp))) {
                ImageLoader(Modifier.fillMaxSize(), image, cardTitle, imageBundle)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Null and empty eyelets are skipped; the schema's mainColor is used, falling back
                // to primaryDefault.
                cardEyelet?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        style = TextStyles.labelSmallBold.copy(
                            color = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // cardTitle is always drawn, empty when null, and cut after three lines.
                Text(
                    text = cardTitle.orEmpty(),
                    style = TextStyles.mobileHeading5.copy(color = textColor),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                // The author shows only when non-empty and has no line limit.
                authorName?.takeIf { it.isNotEmpty() }?.let {
                    Text(text = it, style = TextStyles.paragraphTiny.copy(color = textColor))
                }
            }
        }
        if (showControls) {
            // The state is read once into a local, so isPlaying, position and total all come from
            // the same snapshot.
            val state = playState
            // Only PLAYING counts as playing. PAUSED, STOPPED and a null state all show the play
            // icon and send PlayEvent.
            val isPlaying = state?.podcastState == PodcastState.PLAYING
            // Position is the state's startTime in milliseconds, or 0 before any state arrives.
            val position = state?.startTime ?: 0L
            // Total prefers the state's duration when positive. Otherwise it takes the view
            // model's duration times 1000, converting seconds to milliseconds; for example, 95
            // becomes 95000 and shows as 1:35. With neither value it is 0, shown as 0:00.
            val total = state?.duration?.takeIf { it > 0 } ?: ((duration ?: 0) * 1000L)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tap sends PauseEvent while playing and PlayEvent otherwise, both carrying
                // the position captured in this composition.
                Image(
                    modifier = Modifier
                        .size(40.dp)
                        .clearClickable { onPlayEvent(if (isPlaying) PauseEvent(position) else PlayEvent(position)) },
                    painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(textColor),
                )
                // For example, position 65000 and total 1800000 read 1:05 / 30:00.
                Text(
                    text = "${formatPodcastTime(position)} / ${formatPodcastTime(total)}",
                    style = TextStyles.labelSmall.copy(color = textColor),
                    modifier = Modifier.weight(1f),
                )
                // The favourite state reuses the read-later drawables, checked when true, and a
                // 24dp spacer holds its place while the state is null.
                isFavorite?.let { saved ->
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clearClickable { onFavoriteClick() },
                        painter = painterResource(
                            if (saved) R.drawable.read_later_checked else R.drawable.read_later_unchecked
                        ),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(textColor),
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
                // The share icon is always shown with the controls and calls onShareClick with no
                // argument.
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clearClickable { onShareClick() },
                    painter = painterResource(R.drawable.share),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(textColor),
                )
            }
        }
    }
}

/** Milliseconds as m:ss. */
private fun formatPodcastTime(millis: Long): String {
    // Integer division drops the leftover milliseconds and negative input clamps to 0; for
    // example, 125999 gives 125 s, shown as 2:05. Minutes are never folded into hours, so 3725000
    // gives 62:05.
    val seconds = (millis / 1000L).coerceAtLeast(0L)
    return "%d:%02d".format(seconds / 60L, seconds % 60L)
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun podcastCardInvokeAction(action: () -> Unit): Any = action()
/**
 * Runs the action once and returns its Unit result typed as Any.
 */
@JvmName("invokeSecondAction") internal fun podcastCardInvokeSecondAction(action: () -> Unit): Any = action()
