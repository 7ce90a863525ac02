/*
 * Renders a photo-look news card: the public Compose extensions turn a FotoLookCardViewModel into
 * colors, a card size and tag bundles, then hand them to CFotoLookCard. That card draws the image,
 * an optional row of gallery/video tags, and a title broken by hand into separate rounded text
 * lines stacked at the bottom. The line breaking measures words with a text measurer against the
 * padded width, fills up to one line fewer than the rows that fit, and puts all remaining words on
 * the last line, which CTextLine cuts with an ellipsis.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.utils.toPx
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.TagDimensionsBundleDefaults
import it.mediaset.rtiuikitnews.view.compose.common.CTag
import it.mediaset.rtiuikitnews.view.util.TagBundle
import it.mediaset.rtiuikitnews.view.util.toTagBundle
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex

import kotlin.math.floor
import kotlin.math.roundToInt

@Composable
private fun CTextLine(text: String, background: Color, textColor: Color, size: FotoLookCardSize) {
    val cornerRadius = 4.dp
    val paddingHorizontal = 8.dp
    val paddingVerticalHigh = 6.dp
    // Picks the same style as the title measurement in CFotoLookCard, so the widths measured there
    // match what is drawn here.
    val _textStyle = if (size == FotoLookCardSize.BOX_BIG) TextStyles.mobileHeading2 else TextStyles.mobileHeading3
    val _shape = RoundedCornerShape(cornerRadius)
    // Background comes before padding, so the rounded color covers the 8dp/6dp padded area;
    // maxLines = 1 with ellipsis is what keeps over-long lines and the catch-all last line to one
    // row.
    Text(modifier = Modifier
        .background(color = background, shape = _shape)
        .padding(horizontal = paddingHorizontal, vertical = paddingVerticalHigh),
        text = text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = _textStyle.copy(color = textColor))
}

@Composable
private fun CFotoLookCard(modifier: Modifier,
                                                       colorSchema: ColorSchema?,
                                                       cardSize: FotoLookCardSize,
                                                       image: IImage?,
                                                       title: String,
                                                       tags: List<TagBundle>,
                                                       cardBackgroundColor: Color,
                                                       textColor: Color) {
    val fixedLeftPadding = 32.dp
    val smallTopPadding = 16.dp
    val bigTopPadding = 56.dp
    val fixedBottomPadding = 32.dp
    val bottomPaddingSmall = 24.dp

    val coroutineScope = rememberCoroutineScope()
    // Only GALLERY and VIDEO tags are shown; any other tag in the list is dropped here.
    val mediaTags = tags.filter { it.tagType in setOf(CardFlag.GALLERY, CardFlag.VIDEO) }

    // BOX_BIG is portrait 4:5, BOX_SMALL is landscape 16:9; the Box takes its height from the
    // width given by the modifier.
    val _aspectRatio = (when(cardSize) {
        FotoLookCardSize.BOX_BIG -> { 4f / 5f }
        FotoLookCardSize.BOX_SMALL -> { 16f / 9f }
    })
    val _shape = RoundedCornerShape(24.dp)

    var buckets by remember(title) {
        mutableStateOf(listOf(title))
    }

    val mutex = remember { Mutex() }

    Box(modifier = modifier.aspectRatio(_aspectRatio).clip(_shape), contentAlignment = Alignment.TopStart) {

        val _placeholder = when(cardSize) {
            FotoLookCardSize.BOX_BIG -> { PlaceHolderDefinitions.placeHolder_4_5 }
            FotoLookCardSize.BOX_SMALL -> { PlaceHolderDefinitions.placeHolder_16_9 }
        }
        // The error image is the same resource as the placeholder for each size.
        val _placeholderError = when(cardSize) {
            FotoLookCardSize.BOX_BIG -> { PlaceHolderDefinitions.placeHolder_4_5 }
            FotoLookCardSize.BOX_SMALL -> { PlaceHolderDefinitions.placeHolder_16_9 }
        }
        // Requested image sizes keep the card ratios at a 344dp width: 344 × 5/4 = 430 and 344 ×
        // 9/16 ≈ 193.
        val _requestSize = when(cardSize) {
            FotoLookCardSize.BOX_BIG -> { DpSize(344.dp, 430.dp) }
            FotoLookCardSize.BOX_SMALL -> { DpSize(344.dp, 193.dp) }
        }

        val defaultImageHolderBundle = rememberImageLoaderBundle(
            scale = ImageLoaderContentScale.FILL_HEIGHT,
            placeHolderRes = _placeholder,
            errorRes = _placeholderError,
            targetSize = _requestSize,
            imageLoaderType = ImageLoaderType.GLIDE_LEGACY,
            placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor
        )

        ImageLoader(Modifier.fillMaxSize(), model = image, contentDescription = title, bundle = defaultImageHolderBundle)
        // The tag row is drawn only when there is at least one media tag, and the title's top
        // padding below grows from 16dp to 56dp in the same case so the title does not overlap it.
        if(mediaTags.count() > 0) {
             Row(modifier = Modifier.padding(all = 16.dp).align(Alignment.TopStart), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                 mediaTags.forEach {
                     // Tags with a label get the label-plus-icon dimensions; tags with an empty
                     // label are drawn as an icon only.
                     CTag(colorsBundle = it.tagColors, leftIconRes = it.tagIconResId, label = it.tagLabel, dimensionsBundle = if(it.tagLabel.isNotEmpty()) { TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle }else { TagDimensionsBundleDefaults.ICON.dimensionsBundle })
                 }
             }
        }

        // Titolo
        BoxWithConstraints(modifier = Modifier
            .padding(start = fixedLeftPadding, top = if(mediaTags.count() > 0) bigTopPadding else smallTopPadding, end = fixedLeftPadding, bottom = if(cardSize == FotoLookCardSize.BOX_SMALL) { bottomPaddingSmall } else { fixedBottomPadding })
            .fillMaxSize()) {

            val measurer = rememberTextMeasurer()

            // The text style chosen here must match CTextLine's choice for the same size, or the
            // line breaks would not fit the rendered text.
            val _textStyle = if (cardSize == FotoLookCardSize.BOX_BIG) TextStyles.mobileHeading2 else TextStyles.mobileHeading3

            // compute row heights and max lines
            val rowHeight = _textStyle.lineHeight.toDp().value + 12
            // Each row is the style's line height plus 12dp for CTextLine's 6dp top and bottom
            // padding. For example, a 28dp line height gives 40dp rows; a 190dp box gives
            // floor(4.75) = 4, capped at 5.
            val maxRows = floor(maxHeight.value / rowHeight).roundToInt().coerceAtMost(5)

            // leaves room for the horizontal padding of each text line
            val rowAvailableWidth = maxWidth.value - 16

            // Words are split on any run of whitespace, so multiple spaces or newlines in the
            // title collapse to single spaces when lines are rebuilt.
            val words = title.split("\\s+".toRegex())

            // Shared cursor into words: takeSingleLine advances it and the last-line step reads
            // it, so the calls must happen in this order.
            var currentStartIndex = 0
            // Falls back to the view model's text color when the color schema gives no usable text
            // color.
            val textStyle = _textStyle.copy(color = colorSchema?.textColor.toColor() ?: textColor)
            val lines = mutableListOf<String>()

            // takes as many words as fit on a single line, starting at currentStartIndex
            @Composable
            fun takeSingleLine(): String {
                var acc = ""
                while (currentStartIndex < words.size) {
                    // Each candidate is the accepted text plus the next word, joined by one space,
                    // so a line grows one word at a time.
                    var candidate = if (acc.isEmpty()) words[currentStartIndex] else "$acc ${words[currentStartIndex]}"
                    val annotated = AnnotatedString(text = candidate)
                    // The width limit is the padded width in dp converted to pixels; measuring
                    // with soft wrap and unlimited lines makes lineCount show whether the
                    // candidate still fits on one line.
                    val measured = measurer.measure(text = annotated,
                        style = textStyle,
                        maxLines = Int.MAX_VALUE,
                        softWrap = true,
                        constraints = Constraints(maxWidth = rowAvailableWidth.dp.toPx().roundToInt())
                    )
                    // A candidate that wraps to a second line is rejected and the word stays at
                    // currentStartIndex for the next line. A single word too wide for the row
                    // is still taken alone on its line and relies on CTextLine's single-line
                    // ellipsis.
                    if (measured.lineCount <= 1 || acc.isEmpty()) {
                        currentStartIndex++
                        acc = candidate
                    } else { // failed
                        break
                    }
                }
                return acc
            }

            // Fills at most maxRows - 1 lines, keeping one row for the remainder. With maxRows =
            // 4, up to three measured lines are taken. With maxRows of 1 or less, the range is
            // empty and the whole title goes to the last line.
            for (line in 0..<(maxRows - 1)) {
                if(currentStartIndex < words.count()) {
                    lines.add(takeSingleLine())
                }
            }

            // Whatever words are still left all go on one final line, however many there are, and
            // CTextLine's ellipsis cuts them to fit.
            if(currentStartIndex < words.size) { // last line all other words at this point
                val lastLine = words.drop(currentStartIndex).joinToString(" ")
                lines.add(lastLine)
            }

            // Aligning the column to the bottom stacks the title lines up from the bottom edge of
            // the padded area, 4dp apart.
            Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(fraction = 1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                lines.forEach {
                    // Each line uses the schema's card background and text color when present,
                    // otherwise the colors passed in from the view model.
                    CTextLine(text = it, background = colorSchema?.cardBgColor?.toColor() ?: cardBackgroundColor, textColor = colorSchema?.textColor.toColor() ?: textColor, size = cardSize)
                }
            }
        }
    }
}

@Composable
fun FotoLookCardViewModel.Compose(modifier: Modifier, colorSchema: ColorSchema?) {
    // Wraps a fixed color schema in a one-value flow so both overloads share the same rendering
    // path.
    Compose(modifier = modifier, colorSchemaFlow = flowOf(colorSchema))
}

@Composable
fun FotoLookCardViewModel.Compose(modifier: Modifier, colorSchemaFlow: Flow<ColorSchema?>) {

    // The initial null means the first composition uses the fallback colors until the flow emits a
    // schema.
    val colorSchema = colorSchemaFlow.collectAsState(initial = null).value
    // Only ITEM_MINI cards get the small 16:9 layout; every other template uses the big 4:5
    // layout.
    val cardSize = if(cardTemplate == CardTemplate.ITEM_MINI) { FotoLookCardSize.BOX_SMALL }else { FotoLookCardSize.BOX_BIG }

    // Tags whose bundle conversion returns null are dropped. Video tags get the video duration as
    // their label, gallery tags get the image count, and other flags get no content label.
    val tagList = tags.mapNotNull {
        var value: String? = null
        value = when(it) {
            CardFlag.VIDEO -> videoDuration
            CardFlag.GALLERY -> imagesCount?.toString()
            else -> null
        }
        // The Android context is read from composition, which is why this mapping runs inside the
        // composable.
        it.toTagBundle(context = LocalContext.current, contentRelatedLabel = value)
    }

    // Without a usable custom card color, the card falls back to the grey-white default.
    val cardBackgroundColor = customCardColor.toColor() ?: Colors.greyWhite
    // the custom text color only applies together with a custom card color
    val textColor = (if(customCardColor.toColor() != null) customTextColor.toColor() else null) ?: Colors.greyBlack

    CFotoLookCard(modifier = modifier, colorSchema = colorSchema, cardSize = cardSize, image = image, title = cardTitle, tags = tagList, cardBackgroundColor = cardBackgroundColor, textColor = textColor)
}

// The card's restart lambdas in named form, as the compiled lambdas (CardContentLambda2,
// CardSizeComposable) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderFotoLookCard")
internal fun fotoLookRenderFotoLookCard(modifier: Modifier, colorSchema: ColorSchema?, cardSize: FotoLookCardSize, image: IImage?, title: String, tags: List<TagBundle>, cardBackgroundColor: Color, textColor: Color, changed: Int): Any =
    CFotoLookCard(modifier, colorSchema, cardSize, image, title, tags, cardBackgroundColor, textColor)
/**
 * Forwards to CTextLine the same way as the card wrapper above: changed is accepted but not passed
 * on, and the result is returned as Any.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderTextLine")
internal fun fotoLookRenderTextLine(text: String, background: Color, textColor: Color, size: FotoLookCardSize, changed: Int): Any =
    CTextLine(text, background, textColor, size)
