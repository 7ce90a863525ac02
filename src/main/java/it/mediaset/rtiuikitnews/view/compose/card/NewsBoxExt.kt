/*
 * Renders the news box card for a BoxNewsCardViewModel. The variant type picks a NewsBoxSize, and
 * NONE falls back to the item's template. That size decides the outer layout (media column,
 * thumbnail row or text-only row) and, inside NewsBoxTexts, the title style, the line limit and
 * whether the eyelet shows. Colours are computed by newsBoxColors from the item's own colour
 * strings and passed down as a bundle, while the collected colour schema, when present, overrides
 * the eyelet, title and read-later colours at each text. Taps leave only through the read-later
 * and title listeners.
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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardTemplate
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
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The NewsBox card of a news item: BIG draws the image (or the player, when the item has one) above
 * the texts; SMALL and MINI draw a thumbnail beside them; the listing and ranking variants of
 * ITEM_MINI collections draw texts only, the ranking one with the card's position.
 * [titleClickListener] receives the link of a tapped additional title.
 */
@Composable
fun BoxNewsCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    playerHolder: PlayerHolder,
    isDarkBackgroundColor: Boolean,
    isReadLaterFlow: Flow<Boolean?>,
    type: BoxItemVariantType,
    index: Int,
    readLaterClickListener: () -> Unit,
    titleClickListener: (Link) -> Unit,
) {
    // Both flows start as null until they emit, so the first frame draws with bundle colours only
    // and with the spacer in place of the read-later icon.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val isReadLater: Boolean? by isReadLaterFlow.collectAsState(null)

    // Explicit variant types win over the template; for example, NONE with ITEM_BIG gives BIG,
    // NONE with ITEM_MINI gives MINI, and NONE with any other template gives SMALL.
    val size = when (type) {
        BoxItemVariantType.SOFT_NEWS -> NewsBoxSize.SOFT_NEWS
        BoxItemVariantType.LISTING -> NewsBoxSize.LISTING_MINI
        BoxItemVariantType.RANKING -> NewsBoxSize.RANKING_MINI
        BoxItemVariantType.NONE -> when (template) {
            CardTemplate.ITEM_BIG -> NewsBoxSize.BIG
            CardTemplate.ITEM_MINI -> NewsBoxSize.MINI
            else -> NewsBoxSize.SMALL
        }
    }
    // Recomputed on every recomposition from the item's colour strings and the background flag;
    // the collected schema is not part of it and is applied later, text by text.
    val colors = newsBoxColors(isDarkBackgroundColor, cardBorderColor, customTextColor, customCardColor)

    // The clip comes before the background and border, so the fill and the outline both follow the
    // 16 dp rounded shape; the border is added only when cardBorderColor yields a colour.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.defaultCardBackgroundColor)
            .let { base -> colors.cardBorderColor?.let { base.border(1.dp, it, RoundedCornerShape(16.dp)) } ?: base }
    ) {
        when (size) {
            // BIG and SOFT_NEWS share the full-width 16:9 media on top; in NewsBoxTexts the only
            // difference between them is the title line limit.
            NewsBoxSize.BIG, NewsBoxSize.SOFT_NEWS -> Column(Modifier.fillMaxWidth()) {
                val media = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                // A non-null playerInfo replaces the image with the player view, which still
                // receives the image and title as its photo and preview.
                if (playerInfo != null) {
                    playerHolder.PlayerView(
                        modifier = media,
                        photo = image,
                        preview = titleLabel,
                        sizeDp = DpSize(336.dp, 189.dp),
                        isAutoplayVisible = isAutoPlay,
                    )
                } else {
                    // The 336 by 189 dp target is exactly 16:9 (336 × 9 / 16 = 189), the same
                    // ratio as the media modifier.
                    NewsBoxImage(media, this@Compose, DpSize(336.dp, 189.dp))
                }
                NewsBoxTexts(Modifier.padding(16.dp), this@Compose, colorSchema, colors, size, isReadLater,
                    readLaterClickListener, titleClickListener)
            }
            NewsBoxSize.SMALL, NewsBoxSize.MINI -> Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // SMALL gets a 128 dp thumbnail and MINI a 96 dp one. The height follows from
                // 16:9, so 128 × 9 / 16 = 72 dp and 96 × 9 / 16 = 54 dp, and the same DpSize is
                // handed to the loader.
                val thumbWidth = if (size == NewsBoxSize.SMALL) 128.dp else 96.dp
                // The clip comes after width and aspectRatio, so the 8 dp rounding applies to the
                // final thumbnail bounds.
                NewsBoxImage(
                    Modifier.width(thumbWidth).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
                    this@Compose,
                    DpSize(thumbWidth, thumbWidth * 9f / 16f)
                )
                // weight(1f) gives the texts whatever width is left after the thumbnail and the 12
                // dp gap.
                NewsBoxTexts(Modifier.weight(1f), this@Compose, colorSchema, colors, size, isReadLater,
                    readLaterClickListener, titleClickListener)
            }
            // The listing and ranking variants draw no image; vertical centring aligns the ranking
            // number with the middle of the text block.
            NewsBoxSize.LISTING_MINI, NewsBoxSize.RANKING_MINI -> Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only ranking cards show a number; index is zero-based, so index 0 shows "1" and
                // index 9 shows "10".
                if (size == NewsBoxSize.RANKING_MINI) {
                    Text(
                        text = (index + 1).toString(),
                        style = TextStyles.mobileHeading2.copy(color = colors.defaultRankingNumberColor),
                    )
                }
                NewsBoxTexts(Modifier.weight(1f), this@Compose, colorSchema, colors, size, isReadLater,
                    readLaterClickListener, titleClickListener)
            }
        }
    }
}

/**
 * Colours of the card: the item's own card and text colours where they parse, else light text on a
 * dark collection background and dark text on a light one.
 */
private fun newsBoxColors(
    isDarkBackgroundColor: Boolean,
    cardBorderColor: String?,
    customTextColor: String?,
    customCardColor: String?,
): NewsBoxColorsBundle {
    // The card colour is the switch for all custom colours: when it is null, the text colour below
    // is dropped too.
    val cardColor = customCardColor.toColor()
    // A custom text colour counts only when a card colour also parsed; for example, a null card
    // colour with a set text colour gives the default colours.
    val textColor = customTextColor.toColor().takeIf { cardColor != null }
    // The default title and icon colour contrasts with the collection background: greyWhite on
    // dark, greyBlack on light.
    val defaultText = if (isDarkBackgroundColor) Colors.greyWhite else Colors.greyBlack
    // Without a custom card colour, a dark collection background gets a transparent card, so the
    // background shows through, and a light one gets greyWhite.
    val background = cardColor ?: if (isDarkBackgroundColor) Color.Transparent else Colors.greyWhite
    // Every text slot takes textColor when it is set; otherwise each slot uses its own default,
    // and the eyelet uses primaryDefault on both backgrounds.
    return NewsBoxColorsBundle(
        defaultEyeletColor = textColor ?: Colors.primaryDefault,
        defaultTitleColor = textColor ?: defaultText,
        defaultSubDescriptionColor = textColor ?: if (isDarkBackgroundColor) Colors.greyGrey2 else Colors.greyGrey3,
        defaultReadLaterIconColor = textColor ?: defaultText,
        defaultCardBackgroundColor = SolidColor(background),
        dossierColorBundle = TagColorsBundle(SolidColor(Colors.primaryDefault), Colors.greyWhite),
        dossierShadowColor = Colors.dossierShadowColor,
        cardBorderColor = cardBorderColor.toColor(),
    )
}

/**
 * Draws the item's image in the modifier's bounds with CROP_TOP scaling and 16:9 loading and error
 * placeholders; callers pass the slot's own size as targetSize.
 */
@Composable
private fun NewsBoxImage(modifier: Modifier, model: BoxNewsCardViewModel, targetSize: DpSize) {
    val imageBundle = rememberImageLoaderBundle(
        scale = ImageLoaderContentScale.CROP_TOP,
        placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
        errorRes = PlaceHolderDefinitions.placeHolder_16_9,
        placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
        targetSize = targetSize,
        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
    )
    Box(modifier) {
        // The title label is passed along with the image to the loader.
        ImageLoader(Modifier.fillMaxSize(), model.image, model.titleLabel, imageBundle)
    }
}

/**
 * Stacks the eyelet, title, additional titles and the author row with the read-later icon. size
 * picks the title style and line limit, and it hides the eyelet for RANKING_MINI. Schema colours,
 * when present, override the bundle for the eyelet, title and icon, while the additional titles
 * and author always use defaultSubDescriptionColor.
 */
@Composable
private fun NewsBoxTexts(
    modifier: Modifier,
    model: BoxNewsCardViewModel,
    colorSchema: ColorSchema?,
    colors: NewsBoxColorsBundle,
    size: NewsBoxSize,
    isReadLater: Boolean?,
    readLaterClickListener: () -> Unit,
    titleClickListener: (Link) -> Unit,
) {
    // MINI, LISTING_MINI and RANKING_MINI all fall into the else branch and use labelBig.
    val titleStyle = when (size) {
        NewsBoxSize.BIG, NewsBoxSize.SOFT_NEWS -> TextStyles.mobileHeading3
        NewsBoxSize.SMALL -> TextStyles.mobileHeading5
        else -> TextStyles.labelBig
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The eyelet is skipped when it is empty, and always on ranking cards.
        if (model.eyeletLabel.isNotEmpty() && size != NewsBoxSize.RANKING_MINI) {
            Text(
                text = model.eyeletLabel,
                style = TextStyles.labelSmallBold.copy(
                    color = colorSchema?.mainColor?.toColor() ?: colors.defaultEyeletColor
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Only BIG allows four title lines; SOFT_NEWS and every smaller size stop at three before
        // ellipsizing.
        Text(
            text = model.titleLabel,
            style = titleStyle.copy(color = colorSchema?.textColor?.toColor() ?: colors.defaultTitleColor),
            maxLines = if (size == NewsBoxSize.BIG) 4 else 3,
            overflow = TextOverflow.Ellipsis,
        )
        // Each additional title is its own tappable text; an empty list draws nothing. The text
        // falls back from label to value to an empty string.
        model.cardAdditionalTitles.forEach { visualLink ->
            Text(
                text = visualLink.label ?: visualLink.value ?: "",
                style = TextStyles.paragraphSmall.copy(color = colors.defaultSubDescriptionColor),
                modifier = Modifier.clearClickable { titleClickListener(visualLink.toLink()) },
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The author text takes weight 1f, so a long name ellipsizes on one line instead of
        // pushing the 24 dp icon slot out of the row.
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
            // The icon shows once the read-later state is known; until then a spacer keeps its place.
            isReadLater?.let { readLater ->
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clearClickable { readLaterClickListener() },
                    painter = painterResource(
                        if (readLater) R.drawable.read_later_checked else R.drawable.read_later_unchecked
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

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun newsBoxInvokeAction(action: () -> Unit): Any = action()
/**
 * Each wrapper runs the given action and returns its Unit result typed as Any.
 */
@JvmName("invokeSecondAction") internal fun newsBoxInvokeSecondAction(action: () -> Unit): Any = action()
@JvmName("invokeThirdAction") internal fun newsBoxInvokeThirdAction(action: () -> Unit): Any = action()
