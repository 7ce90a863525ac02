/*
 * Draws a rounded card for an opening special from the view model's fields and three flows that it
 * collects as Compose state: colour schema, read-later status and live updates. A 4:5 box sits on
 * top. When playerInfo is set, the box shows playerHolder's PlayerView; otherwise it shows an
 * image with the eyelet and title laid over a gradient. In the player case those two texts move
 * down into the lower column instead. The lower column holds the description, the additional
 * titles and dossier links, up to MAX_SPECIAL_MILESTONES milestones, the timeline link and the
 * author row. Every tap goes to a caller lambda, and the card keeps no state of its own.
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
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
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
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import kotlinx.coroutines.flow.Flow

/** Live update milestones listed on the card at most. */
private const val MAX_SPECIAL_MILESTONES = 3

/**
 * The OPENING_SPECIAL card: a 4:5 image (or the item's player) with the eyelet and title written on
 * it over a dark gradient; below, description, additional titles, up to three live update
 * milestones with the timeline link, and the author row with the read-later icon. A background
 * colour given by the caller fills the card; a foreground colour colours its texts.
 */
@Composable
fun OpeningSpecialCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    playerHolder: PlayerHolder,
    isReadLaterStatusFlow: Flow<Boolean?>,
    liveUpdateFlow: Flow<List<LiveUpdate>>,
    backgroundCardColor: Color?,
    foregroundCardColor: Color?,
    toggleFavorite: () -> Unit,
    openTimeLineLink: () -> Unit,
    onClickTagLink: (Link) -> Unit,
    onMilestoneSelected: (LiveUpdate) -> Unit,
) {
    // Both flows start at null. Until they first emit, schema colours fall back to the defaults
    // and the read-later icon is replaced by a spacer.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val isReadLater: Boolean? by isReadLaterStatusFlow.collectAsState(null)
    // The initial value is the view model's own liveUpdates, so milestones can show on first
    // composition before the flow emits; each later emission replaces the whole list.
    val liveUpdates by liveUpdateFlow.collectAsState(this.liveUpdates)
    // Text colour is chosen in this order: the caller's foreground colour, then the schema's
    // textColor, then greyBlack. For example, with foregroundCardColor null and a schema whose
    // textColor gives no colour, every text uses greyBlack.
    val textColor = foregroundCardColor ?: colorSchema?.textColor?.toColor() ?: Colors.greyBlack
    // A null result means no border is drawn, since the modifier chain below adds the border only
    // for a non-null colour.
    val borderColor = cardBorderColor.toColor()

    // Clip comes before background, so the fill follows the 24dp corners. The border reuses the
    // same shape and is skipped entirely when borderColor is null.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(backgroundCardColor ?: Colors.greyWhite)
            .let { base -> borderColor?.let { base.border(1.dp, it, RoundedCornerShape(24.dp)) } ?: base }
    ) {
        // Width fills the card and height follows from the 4:5 ratio. For example, 343dp wide
        // gives about 429dp, the same size hint passed to the player and to the image loader.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 5f)
        ) {
            // playerInfo picks the branch. The player replaces both the image and its gradient
            // overlay, which is why the lower column repeats the eyelet and title only in this
            // case.
            if (playerInfo != null) {
                // image and title are passed to the player as photo and preview, and isAutoPlay
                // sets isAutoplayVisible.
                playerHolder.PlayerView(
                    modifier = Modifier.fillMaxSize(),
                    photo = image,
                    preview = title,
                    sizeDp = DpSize(343.dp, 429.dp),
                    isAutoplayVisible = isAutoPlay,
                )
            } else {
                // Placeholder and error both use the 4:5 asset, and the GLIDE_LEGACY loader is
                // asked for the 343x429dp target with CROP_TOP scaling.
                val imageBundle = rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.CROP_TOP,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_4_5,
                    errorRes = PlaceHolderDefinitions.placeHolder_4_5,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    targetSize = DpSize(343.dp, 429.dp),
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                )
                // The image is drawn first so that the gradient column, composed after it in the
                // same Box, lies on top.
                ImageLoader(Modifier.fillMaxSize(), image, title, imageBundle)
                // The column is pinned to the bottom of the Box. The vertical gradient is its
                // background, sitting under the white eyelet and title.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(Colors.linearBlackVerticalGradient)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Null and empty eyelets are both skipped, so neither a blank line nor the 8dp
                    // spacing gap is added.
                    eyelet?.takeIf { it.isNotEmpty() }?.let {
                        Text(
                            text = it,
                            style = TextStyles.labelSmallBold.copy(color = Colors.greyWhite),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The title is always drawn, as an empty string when null, and is cut with an
                    // ellipsis after four lines.
                    Text(
                        text = title.orEmpty(),
                        style = TextStyles.mobileHeading2.copy(color = Colors.greyWhite),
                        maxLines = 4,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        // This column holds everything below the 4:5 box, with 16dp padding and an 8dp gap between
        // the children that are present.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (playerInfo != null) {
                // With the player on top, the eyelet and title go below it.
                eyelet?.takeIf { it.isNotEmpty() }?.let {
                    // Below the player the eyelet sits on the card background, so it takes the
                    // schema's mainColor or primaryDefault instead of white.
                    Text(
                        text = it,
                        style = TextStyles.labelSmallBold.copy(
                            color = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Here the title uses textColor rather than the white used over the gradient.
                Text(
                    text = title.orEmpty(),
                    style = TextStyles.mobileHeading2.copy(color = textColor),
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The description is skipped when null or empty and is limited to three lines.
            description?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    style = TextStyles.paragraphSmall.copy(color = textColor),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            (cardAdditionalTitles + dossierLinks).forEach { visualLink ->
                Text(
                    text = visualLink.label ?: visualLink.value ?: "",
                    style = TextStyles.paragraphSmall.copy(color = textColor),
                    modifier = Modifier.clearClickable { onClickTagLink(visualLink.toLink()) },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Keeps only updates whose milestone is exactly true (null counts as false), in list
            // order, then takes the first three. For example, with milestones at positions 1, 2, 4
            // and 5, the card shows 1, 2 and 4.
            val shownMilestones = liveUpdates.filter { it.milestone == true }.take(MAX_SPECIAL_MILESTONES)
            // Each milestone tap passes that same LiveUpdate to onMilestoneSelected.
            shownMilestones.forEach { liveUpdate ->
                Text(
                    text = liveUpdate.title.orEmpty(),
                    style = TextStyles.labelRegular.copy(color = textColor),
                    modifier = Modifier.clearClickable { onMilestoneSelected(liveUpdate) },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The timeline link appears only when at least one milestone is shown and timeLineLink
            // is set. openTimeLineLink takes no argument, so the caller resolves the target.
            if (shownMilestones.isNotEmpty() && timeLineLink != null) {
                Text(
                    text = stringResource(R.string.live_updates_title),
                    style = TextStyles.labelRegularBold.copy(
                        color = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
                    ),
                    modifier = Modifier.clearClickable { openTimeLineLink() },
                )
            }
            // The author text has weight 1f, so it takes the space left over and ellipsizes, while
            // the 24dp icon slot keeps a fixed width at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = author.orEmpty(),
                    style = TextStyles.paragraphTiny.copy(color = textColor),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The icon shows once the read-later state is known; until then a spacer keeps
                // its place.
                isReadLater?.let { saved ->
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clearClickable { toggleFavorite() },
                        painter = painterResource(
                            if (saved) R.drawable.read_later_checked else R.drawable.read_later_unchecked
                        ),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            colorSchema?.ctaTextColor?.toColor() ?: textColor
                        )
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun openingSpecialInvokeAction(action: () -> Unit): Any = action()
/**
 * Runs the action once and returns its Unit result typed as Any, adding no behaviour of its own.
 */
@JvmName("invokeSecondAction") internal fun openingSpecialInvokeSecondAction(action: () -> Unit): Any = action()
/**
 * Same as above: the action runs once and its Unit result is returned as Any.
 */
@JvmName("invokeThirdAction") internal fun openingSpecialInvokeThirdAction(action: () -> Unit): Any = action()
