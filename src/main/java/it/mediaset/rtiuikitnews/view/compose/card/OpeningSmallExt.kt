/*
 * Renders the OPENING_SMALL card as a top-level composable that takes its view model as a
 * parameter. Three flows are collected: the colour schema and the read-later state start as null,
 * while the milestone list starts from the model's own liveUpdates. Colours are derived from the
 * model's custom colour strings, and the schema, when present, overrides the eyelet, title and
 * icon colours. Every tap leaves through one of the four callbacks: a milestone tap passes the
 * LiveUpdate itself, and an additional title tap passes its converted Link.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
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
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import kotlinx.coroutines.flow.Flow

/** Live update milestones listed on the card at most. */
private const val MAX_MILESTONES = 3

/**
 * The OPENING_SMALL card: the item's player (or image) above eyelet, title, description, the
 * additional titles, up to three live update milestones with the timeline link, and the author row
 * with the read-later icon.
 */
@Composable
fun Compose(
    model: OpeningSmallCardViewModel,
    modifier: Modifier,
    playerHolder: PlayerHolder,
    colorSchemaFlow: Flow<ColorSchema?>,
    readLater: Flow<Boolean?>,
    milestones: Flow<List<LiveUpdate>>,
    onReadLaterClick: () -> Unit,
    onTimeLineClick: () -> Unit,
    onProgramLinkClicked: (Link) -> Unit,
    onMilestoneSelected: (LiveUpdate) -> Unit,
) {
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val isReadLater: Boolean? by readLater.collectAsState(null)
    // Seeded with model.liveUpdates, so milestones already on the model show before the flow's
    // first emission; each later emission replaces the whole list.
    val liveUpdates by milestones.collectAsState(model.liveUpdates)
    // No background flag is taken, so without custom colours the card is always greyWhite with
    // dark text.
    val colors = openingSmallColors(model)

    // Clipping before the background and border keeps the fill and the outline on the same 16 dp
    // rounded shape; the border appears only when cardBorderColor yields a colour.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.defaultCardBackgroundColor)
            .let { base -> colors.cardBorderColor?.let { base.border(1.dp, it, RoundedCornerShape(16.dp)) } ?: base }
    ) {
        val media = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
        // The player replaces the image when playerInfo is non-null; either way the media slot is
        // full width at 16:9, and 336 by 189 dp is that ratio (336 × 9 / 16 = 189).
        if (model.playerInfo != null) {
            playerHolder.PlayerView(
                modifier = media,
                photo = model.image,
                preview = model.titleLabel,
                sizeDp = DpSize(336.dp, 189.dp),
                isAutoplayVisible = model.isAutoPlay,
            )
        } else {
            // CROP_TOP scaling with 16:9 placeholders, and a target equal to the media slot's
            // size.
            val imageBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP_TOP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(336.dp, 189.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            Box(media) {
                ImageLoader(Modifier.fillMaxSize(), model.image, model.titleLabel, imageBundle)
            }
        }

        // spacedBy(8.dp) puts gaps only between children actually drawn, so skipped rows leave no
        // empty space.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // An empty eyelet is skipped rather than drawn as a blank line.
            if (model.eyeletLabel.isNotEmpty()) {
                Text(
                    text = model.eyeletLabel,
                    style = TextStyles.labelSmallBold.copy(
                        color = colorSchema?.mainColor?.toColor() ?: colors.defaultEyeletColor
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The title always shows, with at most four lines, and takes the schema's text colour
            // over the bundle default.
            Text(
                text = model.titleLabel,
                style = TextStyles.mobileHeading3.copy(
                    color = colorSchema?.textColor?.toColor() ?: colors.defaultTitleColor
                ),
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
            )
            // A null or empty description is skipped entirely; otherwise it shows up to three
            // lines.
            model.descriptionLabel?.takeIf { it.isNotEmpty() }?.let { description ->
                Text(
                    text = description,
                    style = TextStyles.paragraphSmall.copy(color = colors.defaultDescriptionColor),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Each additional title is its own tappable text, and its text falls back from label
            // to value to an empty string.
            model.cardAdditionalTitles.forEach { visualLink ->
                Text(
                    text = visualLink.label ?: visualLink.value ?: "",
                    style = TextStyles.paragraphSmall.copy(color = colors.defaultSubDescriptionColor),
                    modifier = Modifier.clearClickable { onProgramLinkClicked(visualLink.toLink()) },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Only live updates whose milestone flag is exactly true count, since null counts as
            // false; they stay in list order and are capped at MAX_MILESTONES. For example, flags
            // true, null, true, true, true show the first, third and fourth.
            val shownMilestones = liveUpdates.filter { it.milestone == true }.take(MAX_MILESTONES)
            // Each milestone's title is shown, or empty when null, and a tap passes the whole
            // LiveUpdate to onMilestoneSelected.
            shownMilestones.forEach { liveUpdate ->
                Text(
                    text = liveUpdate.title.orEmpty(),
                    style = TextStyles.labelRegular.copy(color = colors.defaultLiveUpdatesTextColor),
                    modifier = Modifier.clearClickable { onMilestoneSelected(liveUpdate) },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The timeline link shows only when at least one milestone is drawn and the model has
            // a timeLineLink. Its label comes from a string resource and always uses the bundle's
            // eyelet colour, never the schema.
            if (shownMilestones.isNotEmpty() && model.timeLineLink != null) {
                Text(
                    text = stringResource(R.string.live_updates_title),
                    style = TextStyles.labelRegularBold.copy(color = colors.defaultEyeletColor),
                    modifier = Modifier.clearClickable { onTimeLineClick() },
                )
            }
            // The author text takes weight 1f, so it ellipsizes on one line and keeps the 24 dp
            // icon slot at the row's end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model.authorLabel.orEmpty(),
                    style = TextStyles.paragraphTiny.copy(color = colors.defaultSubDescriptionColor),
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
                            .clearClickable { onReadLaterClick() },
                        painter = painterResource(
                            if (saved) R.drawable.read_later_checked else R.drawable.read_later_unchecked
                        ),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            colorSchema?.ctaTextColor?.toColor() ?: colors.defaultReadLaterIconColor
                        )
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

/**
 * The item's own card and text colours where they parse, else the defaults of a light card.
 */
private fun openingSmallColors(model: OpeningSmallCardViewModel): OpeningSmallColorsBundle {
    // The card colour is the switch for all custom colours, as in the news box.
    val cardColor = model.customCardColor.toColor()
    // A text colour without a card colour is dropped; for example, a null card colour with a set
    // text colour gives greyBlack titles on a greyWhite card.
    val textColor = model.customTextColor.toColor().takeIf { cardColor != null }
    // When textColor is set, every text slot uses it; otherwise each slot has its own grey or
    // black default. The border colour is resolved on its own from cardBorderColor.
    return OpeningSmallColorsBundle(
        defaultEyeletColor = textColor ?: Colors.primaryDefault,
        defaultTitleColor = textColor ?: Colors.greyBlack,
        defaultDescriptionColor = textColor ?: Colors.greyGrey4,
        defaultSubDescriptionColor = textColor ?: Colors.greyGrey3,
        defaultReadLaterIconColor = textColor ?: Colors.greyBlack,
        defaultCardBackgroundColor = SolidColor(cardColor ?: Colors.greyWhite),
        defaultLiveUpdatesTextColor = textColor ?: Colors.greyBlack,
        dossierColorBundle = TagColorsBundle(SolidColor(Colors.primaryDefault), Colors.greyWhite),
        dossierShadowColor = Colors.dossierShadowColor,
        cardBorderColor = model.cardBorderColor.toColor(),
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun openingSmallInvokeAction(action: () -> Unit): Any = action()
