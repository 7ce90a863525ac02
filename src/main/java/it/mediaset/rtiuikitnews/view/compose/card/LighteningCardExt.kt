/*
 * Renders a news card in Jetpack Compose from a LighteningCardViewModel. The public Compose
 * extensions turn the model's template, tags and custom colours into plain values, and the private
 * CLighteningCard draws an image box with tag rows and a title. The size class, chosen from the
 * template, sets the aspect ratio, placeholder, image target size, tag sizing, title style and
 * paddings. The title is drawn in two passes that share the titleLines state: a first Text is laid
 * out only to learn where its lines break, and the next composition shows each line as its own
 * CTextLine with a coloured background. A colour schema, when present, overrides the custom
 * colours.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CTag
import it.mediaset.rtiuikitnews.view.compose.common.TagDimensionsBundleDefaults
import it.mediaset.rtiuikitnews.view.compose.util.sportTitleReplace
import it.mediaset.rtiuikitnews.view.util.TagBundle
import it.mediaset.rtiuikitnews.view.util.toTagBundle
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel

import kotlin.math.floor
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Collection starts from null, so until the flow emits a schema the card uses the custom or
 * default colours.
 */
@Composable
fun LighteningCardViewModel.Compose(modifier: Modifier, colorSchemaFlow: Flow<ColorSchema?>) {
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)

    // ITEM_BIG gives BOX_BIG, ITEM_MINI and ITEM_SMALL give BOX_SMALL, and any other template
    // falls back to OPENING_SMALL.
    val size = when (cardTemplate) {
        CardTemplate.ITEM_BIG -> LighteningCardSize.BOX_BIG
        CardTemplate.ITEM_MINI,
        CardTemplate.ITEM_SMALL -> LighteningCardSize.BOX_SMALL
        else -> LighteningCardSize.OPENING_SMALL
    }

    val context = LocalContext.current
    // Only GALLERY and VIDEO tags carry a value: the image count as text, or the video duration.
    // Every other flag gets null, and any tag for which toTagBundle returns null is dropped by
    // mapNotNull.
    val tagBundles = tags.mapNotNull {
        val value = when (it) {
            CardFlag.GALLERY -> imagesCount?.toString()
            CardFlag.VIDEO -> videoDuration
            else -> null
        }
        it.toTagBundle(context, value)
    }

    val customBGColor = customCardColor.toColor() ?: Colors.greyWhite
    // The custom text colour is kept only when the custom card colour also parses. Otherwise it
    // becomes null here and greyBlack is used, so a custom text colour never appears on the
    // default greyWhite background.
    val textColor = customTextColor.toColor().takeIf { customCardColor.toColor() != null }

    return CLighteningCard(
        modifier,
        colorSchema,
        size,
        image,
        cardTitle,
        tagBundles,
        customBGColor,
        textColor ?: Colors.greyBlack
    )
}

/**
 * Wraps the fixed schema in a single-value flow so both overloads share one path. As with any
 * collected flow, the first composition sees null before the value arrives.
 */
@Composable
fun LighteningCardViewModel.Compose(modifier: Modifier, colorSchema: ColorSchema?) {
    Compose(modifier, flowOf(colorSchema))
}

@Composable
private fun CLighteningCard(
    modifier: Modifier,
    colorSchema: ColorSchema?,
    size: LighteningCardSize,
    image: IImage?,
    title: String,
    tags: List<TagBundle>,
    customCardColor: Color,
    customTextColor: Color,
) {
    // The first list holds GALLERY and VIDEO tags, drawn top-left. The second list holds every
    // other tag, drawn top-right.
    val terminalTags = tags.partition { it.tagType in setOf(CardFlag.GALLERY, CardFlag.VIDEO) }

    // Width-to-height ratios: OPENING_SMALL is a 4:5 portrait, BOX_BIG is square and BOX_SMALL is
    // 16:9 landscape.
    val ratio = when (size) {
        LighteningCardSize.OPENING_SMALL -> 4f / 5f
        LighteningCardSize.BOX_BIG -> 1f
        LighteningCardSize.BOX_SMALL -> 16f / 9f
    }

    val placeHolderRatio = when (size) {
        LighteningCardSize.OPENING_SMALL -> PlaceHolderDefinitions.placeHolder_4_5
        LighteningCardSize.BOX_BIG -> PlaceHolderDefinitions.placeHolder_1_1
        LighteningCardSize.BOX_SMALL -> PlaceHolderDefinitions.placeHolder_16_9
    }

    // The target sizes keep the same ratios as above: 328/410 = 0.8 = 4/5, 327/327 = 1, and
    // 336/189 ≈ 1.78 = 16/9.
    val bundleSize = when (size) {
        LighteningCardSize.OPENING_SMALL -> DpSize(328.dp, 410.dp)
        LighteningCardSize.BOX_BIG -> DpSize(327.dp, 327.dp)
        LighteningCardSize.BOX_SMALL -> DpSize(336.dp, 189.dp)
    }

    val imageBundle = rememberImageLoaderBundle(
        scale = ImageLoaderContentScale.CROP_TOP,
        placeHolderRes = placeHolderRatio,
        errorRes = placeHolderRatio,
        placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
        targetSize = bundleSize,
        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
    )

    // The aspect ratio derives the height from the width the caller gives. The rounded clip also
    // cuts the tags and title drawn over the image.
    Box(
        modifier = modifier
            .aspectRatio(ratio)
            .clip(RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        ImageLoader(
            Modifier.fillMaxSize(),
            image,
            title,
            imageBundle
        )

        with(terminalTags) {
            if (first.isNotEmpty()) {
                Row(
                    Modifier.padding(16.dp).align(Alignment.TopStart),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    first.forEach {
                        // Only OPENING_SMALL shows labels. There, a tag with a label gets the
                        // label-plus-icon size and one without gets the icon size. The box sizes
                        // always use the icon size and pass a null label.
                        val tagBundleSize = when (size) {
                            LighteningCardSize.OPENING_SMALL -> {
                                if (it.tagLabel.isNotEmpty()) TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle else TagDimensionsBundleDefaults.ICON.dimensionsBundle
                            }
                            LighteningCardSize.BOX_BIG, LighteningCardSize.BOX_SMALL -> TagDimensionsBundleDefaults.ICON.dimensionsBundle
                        }
                        CTag(
                            colorsBundle = it.tagColors,
                            label = it.tagLabel.takeIf { size == LighteningCardSize.OPENING_SMALL },
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = tagBundleSize
                        )
                    }
                }
            }

            if (second.isNotEmpty()) {
                Row(
                    Modifier.padding(16.dp).align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    second.forEach {
                        // Same sizing and label rule as the top-left row.
                        val tagBundleSize = when (size) {
                            LighteningCardSize.OPENING_SMALL -> {
                                if (it.tagLabel.isNotEmpty()) TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle else TagDimensionsBundleDefaults.ICON.dimensionsBundle
                            }
                            LighteningCardSize.BOX_BIG, LighteningCardSize.BOX_SMALL -> TagDimensionsBundleDefaults.ICON.dimensionsBundle
                        }
                        CTag(
                            colorsBundle = it.tagColors,
                            label = it.tagLabel.takeIf { size == LighteningCardSize.OPENING_SMALL },
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = tagBundleSize
                        )
                    }
                }
            }
        }

        // Because the state is keyed on title and size, a new title or size resets the lines to
        // empty and triggers a fresh measuring pass.
        var titleLines: List<String> by remember(title, size) { mutableStateOf(emptyList()) }

        val bottomPadding = when (size) {
            LighteningCardSize.OPENING_SMALL, LighteningCardSize.BOX_BIG -> 32.dp
            LighteningCardSize.BOX_SMALL -> 16.dp
        }

        // The title is laid out once to split it into lines; afterwards each line is drawn on its own background
        if (titleLines.isEmpty()) {
            // When either tag row is present, 56dp instead of 16dp reserves room at the top, so
            // the line count is computed for the space left under the tags.
            val topPadding = if (terminalTags.first.isEmpty() && terminalTags.second.isEmpty()) 16.dp else 56.dp

            // The 24dp horizontal padding equals the second pass's 16dp column padding plus the
            // 8dp padding inside each CTextLine. This way lines are split at the same width they
            // are drawn in.
            BoxWithConstraints(
                Modifier.padding(horizontal = 24.dp)
                    .padding(top = topPadding, bottom = bottomPadding)
                    .align(Alignment.BottomCenter)
                    .fillMaxSize()
            ) {
                // Caps the title at as many lines as fit when the available height is divided by
                // one line height plus 12dp of per-line spacing, and never more than 5. For
                // example, 280dp of height with a 28dp line height gives floor(280 / 40) = 7, so
                // the cap is 5.
                val maxLines = minOf(
                    floor(this@BoxWithConstraints.maxHeight.value / (
                            run {
                                val textStyle = when (size) {
                                    LighteningCardSize.OPENING_SMALL -> TextStyles.mobileHeading2
                                    LighteningCardSize.BOX_BIG -> TextStyles.mobileHeading3
                                    LighteningCardSize.BOX_SMALL -> TextStyles.mobileHeading4
                                }

                                // The 12 added to this line height matches the 6dp top and bottom
                                // padding that CTextLine puts around each line.
                                textStyle.sportTitleReplace().lineHeight.toDp().value
                            } + 12
                            )).roundToInt(),
                    5
                )

                // This Text is composed only while titleLines is empty. Its layout result fills
                // titleLines, which switches to the other branch on the next composition.
                Text(
                    title,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    style = when (size) {
                        LighteningCardSize.OPENING_SMALL -> TextStyles.mobileHeading2
                        LighteningCardSize.BOX_BIG -> TextStyles.mobileHeading3
                        LighteningCardSize.BOX_SMALL -> TextStyles.mobileHeading4
                    }.sportTitleReplace().copy(color = colorSchema?.textColor.toColor() ?: customTextColor),
                    onTextLayout = { textLayoutResult ->
                        titleLines = textLayoutResult.run {
                            buildList {
                                var overflow: String? = null
                                for (lineNumber in (0 until lineCount)) {
                                    // Line ends are taken with visibleEnd false, so trailing
                                    // spaces stay on each line and joined overflow lines keep
                                    // their word gaps.
                                    val text = title.substring(getLineStart(lineNumber), getLineEnd(lineNumber, false))
                                    if (lineNumber < maxLines - 1) {
                                        add(text)
                                    } else {
                                        overflow = (overflow ?: "") + text
                                    }
                                }
                                // The joined tail is added only if at least one line reached the
                                // overflow branch.
                                overflow?.apply { add(this) }
                            }
                        }
                    }
                )
            }
        } else {
            // Each stored line becomes its own row with 4dp between rows, stacked from the bottom
            // padding upward.
            Column(
                Modifier.padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = bottomPadding)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                titleLines.forEach {
                    // Empty entries, such as the single one produced by an empty title, are
                    // skipped.
                    if (it.isNotEmpty()) {
                        CTextLine(
                            it,
                            colorSchema?.cardBgColor?.toColor() ?: customCardColor,
                            colorSchema?.textColor.toColor() ?: customTextColor,
                            size
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CTextLine(text: String, customCardColor: Color, customTextColor: Color, size: LighteningCardSize) {
    // The background comes before the padding, so the colour also fills the 8dp and 6dp padding
    // and each line looks like its own rounded chip. maxLines 1 with an ellipsis keeps every entry
    // to one row, which cuts a long joined overflow entry.
    Text(
        text,
        modifier = Modifier
            .background(
                color = customCardColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = when (size) {
            LighteningCardSize.OPENING_SMALL -> TextStyles.mobileHeading2
            LighteningCardSize.BOX_BIG -> TextStyles.mobileHeading3
            LighteningCardSize.BOX_SMALL -> TextStyles.mobileHeading4
        }.sportTitleReplace().copy(color = customTextColor),
    )
}

// The card's restart lambdas in named form, as the compiled lambdas (CardContentLambda2,
// CardSizeComposable) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderLighteningCard")
internal fun lighteningRenderLighteningCard(modifier: Modifier, colorSchema: ColorSchema?, size: LighteningCardSize, image: IImage?, title: String, tags: List<TagBundle>, customCardColor: Color, customTextColor: Color, changed: Int): Any =
    CLighteningCard(modifier, colorSchema, size, image, title, tags, customCardColor, customTextColor)
/**
 * Passes its arguments straight to CTextLine. The changed value is accepted but never read, and
 * the result is that call's Unit typed as Any.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderTextLine")
internal fun lighteningRenderTextLine(text: String, customCardColor: Color, customTextColor: Color, size: LighteningCardSize, changed: Int): Any =
    CTextLine(text, customCardColor, customTextColor, size)
