/*
 * Composes the heading of a detail page from a HeadingLeafCardViewModel and reports every
 * interaction through the callbacks it receives, holding no state of its own. Colours come from
 * the model's custom values first, then the collected colour schema, then the palette. The
 * read-later and milestone-open flags come from flows collected as state. The main media slot
 * picks one of three renderers in order: podcast, then player, then image. The milestone list is
 * sorted on each composition by the given SortingType, and HeadingAction draws each icon of the
 * action row.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PodcastParagraphSubHelper
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The heading of a detail page: eyelet, title, subtitle, the main media (a podcast page's player
 * card, the player when the item has one, else the image with its caption and credits), author and
 * date, the dossier and additional-title tags, the action row (share, read later, comments, text
 * size) and, on live pages, the milestones accordion. [isPreview] draws the image in place of the player.
 */
@Composable
fun Compose(
    model: HeadingLeafCardViewModel,
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    coreEventDispatcher: ((CoreEvent) -> Unit)?,
    eventPropagationHandler: ((AnalyticsEvent) -> Unit)?,
    isReadLaterFlow: Flow<Boolean?>,
    playerHolder: PlayerHolder,
    isMilestoneOpened: StateFlow<Boolean>,
    isMilestoneHideDate: Boolean,
    isMilestoneVisible: Boolean,
    milestoneSortingType: SortingType,
    pageType: PageType?,
    isPreview: Boolean,
    onMilestoneOpenedChanged: (Boolean) -> Unit,
    onMilestoneClicked: (LiveUpdate) -> Unit,
    onDrawStart: () -> Unit,
    onShareButtonClicked: () -> Unit,
    onReadLaterClicked: () -> Unit,
    onTagClicked: (Link) -> Unit,
    onCommentsClicked: () -> Unit,
    onChangeFontSize: () -> Unit,
    onCoreEvent: (CoreEvent) -> Unit,
) {
    // Both flows start as null, so schema colours and the read-later icon appear only after each
    // flow's first emission.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val isReadLater: Boolean? by isReadLaterFlow.collectAsState(null)
    // A StateFlow always holds a value, so the accordion's open state is known from the first
    // frame.
    val milestonesOpened by isMilestoneOpened.collectAsState()
    // Precedence runs from the model's customTextColor, to the schema's textColor, to greyBlack.
    // Each step is skipped when its value gives no colour.
    val textColor = model.customTextColor.toColor() ?: colorSchema?.textColor?.toColor() ?: Colors.greyBlack
    val accentColor = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault

    // Keyed on model, so onDrawStart runs once when the heading enters composition and again only
    // when a different model arrives, not on each recomposition.
    LaunchedEffect(model) { onDrawStart() }

    // The card background is applied only when customCardColor yields a colour; otherwise the
    // incoming modifier is used unchanged.
    Column(
        modifier = modifier.let { base ->
            model.customCardColor.toColor()?.let { base.background(it) } ?: base
        },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Empty eyelet and subtitle strings are skipped, but the title is only null-checked,
            // so an empty title still takes a line.
            model.eyelet?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = TextStyles.labelSmallBold.copy(color = accentColor))
            }
            model.title?.let {
                Text(text = it, style = TextStyles.mobileHeading1.copy(color = textColor))
            }
            model.subtitle?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = TextStyles.paragraphRegular.copy(color = textColor))
            }
        }

        // Main media: the player when the page has one, else the image.
        val media = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
        // mainMediaImage wins over image. The result serves both as the player's poster and as the
        // fallback picture.
        val image = model.mainMediaImage ?: model.image
        // In preview both the podcast and the player branches are disabled, so the image is shown
        // when there is one.
        val podcast = model.podcast?.takeIf { model.isPodcastHeading && !isPreview }
        // Only one media renderer runs. With no podcast, no playerInfo (or in preview) and no
        // image, the slot stays empty and only the caption line may follow.
        if (podcast != null) {
            val context = LocalContext.current
            // remember keyed on podcast keeps one helper per podcast value across recompositions.
            // The helper keeps the context, flow and callback from the composition that created
            // it. Because of filterNotNull, it only ever sees a non-null colour schema.
            remember(podcast) { PodcastParagraphSubHelper(context, colorSchemaFlow.filterNotNull(), model, onCoreEvent) }
                .drawIndexParagraph(Modifier.padding(horizontal = 16.dp), podcast, true)
        } else if (model.playerInfo != null && !isPreview) {
            // 384 x 216 dp is 16:9, the same ratio as the media modifier, so the player and the
            // image take the same space.
            playerHolder.PlayerView(
                modifier = media,
                photo = image,
                preview = model.title,
                sizeDp = DpSize(384.dp, 216.dp),
                isAutoplayVisible = model.isAutoPlay,
            )
        } else if (image != null) {
            // The image loader is asked for the same 384 x 216 dp size as the player, so both
            // variants of the slot load at one size.
            val imageBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP_TOP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(384.dp, 216.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            Box(media) {
                ImageLoader(Modifier.fillMaxSize(), image, model.title, imageBundle)
            }
        }
        // Null and empty parts are dropped before joining. Example: caption "A" and credits "B"
        // give "A - B". A caption alone gives just "A", and with neither part no Text is drawn.
        listOfNotNull(model.imageCaption, model.imageCredits).filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }?.let { captionParts ->
                Text(
                    text = captionParts.joinToString(" - "),
                    style = TextStyles.paragraphTiny.copy(color = Colors.greyGrey3),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Author (a tap opens the author's page) and the page's time label.
            model.author?.takeIf { it.isNotEmpty() }?.let { author ->
                Text(
                    text = author,
                    style = TextStyles.labelRegularBold.copy(color = textColor),
                    modifier = Modifier.clearClickable { model.authorLink?.let(onTagClicked) },
                )
            }
            model.additionalTimeLabel?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = TextStyles.paragraphTiny.copy(color = Colors.greyGrey3))
            }
            model.sponsoredContentLabel?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = TextStyles.labelSmall.copy(color = Colors.greyGrey3))
            }
            (model.dossiers + model.cardAdditionalTitles).forEach { visualLink ->
                Text(
                    text = visualLink.label ?: visualLink.value ?: "",
                    style = TextStyles.labelRegular.copy(color = accentColor),
                    modifier = Modifier.clearClickable { onTagClicked(visualLink.toLink()) },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Actions: share, read later, comments, text size.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every action icon uses the text colour as its tint.
                HeadingAction(R.drawable.share, textColor, onShareButtonClicked)
                // While the read-later state is unknown, a 24 dp spacer holds its place, so the
                // comments and text-size icons do not shift when the state arrives.
                isReadLater?.let { saved ->
                    HeadingAction(
                        if (saved) R.drawable.read_later_checked else R.drawable.read_later_unchecked,
                        textColor,
                        onReadLaterClicked
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
                HeadingAction(R.drawable.ic_comments, textColor, onCommentsClicked)
                HeadingAction(R.drawable.ic_font_resize, textColor, onChangeFontSize)
            }

            // Live pages: the milestones accordion.
            val milestones = when (milestoneSortingType) {
                // Sorting runs on every recomposition. Because Kotlin orders null before any
                // value, milestones without a datetime come last in this order and first in the
                // oldest-first order.
                SortingType.NEWEST_FIRST -> model.milestones.sortedByDescending { it.datetime }
                SortingType.OLDEST_FIRST -> model.milestones.sortedBy { it.datetime }
            }
            // The header flips the open flag through onMilestoneOpenedChanged. The new value comes
            // back through isMilestoneOpened, not through local state.
            if (isMilestoneVisible && milestones.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.live_updates_title),
                    style = TextStyles.labelRegularBold.copy(color = accentColor),
                    modifier = Modifier.clearClickable { onMilestoneOpenedChanged(!milestonesOpened) },
                )
                if (milestonesOpened) {
                    milestones.forEach { milestone ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clearClickable { onMilestoneClicked(milestone) },
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            if (!isMilestoneHideDate) {
                                // "HH:mm" gives 24-hour time in the device's default time zone. A
                                // milestone without a datetime shows only its title.
                                milestone.datetime?.let { date ->
                                    Text(
                                        text = android.text.format.DateFormat.format("HH:mm", date).toString(),
                                        style = TextStyles.labelSmallBold.copy(color = accentColor),
                                    )
                                }
                            }
                            Text(
                                text = milestone.title.orEmpty(),
                                style = TextStyles.labelRegular.copy(color = textColor),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one 24 dp action icon, tinted and with an empty content description; the whole icon is the
 * tap target.
 */
@Composable
private fun HeadingAction(icon: Int, tint: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    Image(
        modifier = Modifier
            .size(24.dp)
            .clearClickable { onClick() },
        painter = painterResource(icon),
        contentDescription = "",
        colorFilter = ColorFilter.tint(tint)
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun headingLeafInvokeAction(action: () -> Unit): Any = action()
