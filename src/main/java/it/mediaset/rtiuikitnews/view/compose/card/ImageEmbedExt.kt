/*
 * Renders an image embed from a news article, either alone or together with a paragraph taken from
 * an Android TextView. The first Compose overload wraps a fixed color schema in a one-value flow
 * and hands off to the second. The second collects the schema and a text-size scale as state, then
 * picks a layout from the image position string. The text can wrap around the image on the left or
 * right, sit below the image, or sit above it. Every layout draws the image through CImageCard,
 * which uses the same position string to choose a size, aspect ratio and placeholder.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import android.text.SpannableString
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.util.toAnnotatedString
import it.mediaset.rtiuikitnews.view.compose.util.toBrush
import it.mediaset.rtiuikitnews.view.util.TextFlow
import it.mediaset.rtiuikitnews.view.util.TextFlowObstacleAlignment
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Overload for callers that hold a fixed schema; flowOf emits that single value, so the other
 * overload sees it right after its initial null.
 */
@Composable
fun ImageEmbedViewModel.Compose(modifier: Modifier,
                                colorSchema: ColorSchema?,
                                imagePosition: String?,
                                sourceView: TextView?,
                                paragraphTextSizeFlow: Flow<Float>) {
    Compose(
        modifier,
        flowOf(colorSchema),
        imagePosition,
        sourceView,
        paragraphTextSizeFlow)
}

@Composable
fun ImageEmbedViewModel.Compose(modifier: Modifier,
                                colorSchemaFlow: Flow<ColorSchema?>,
                                imagePosition: String?,
                                sourceView: TextView?,
                                paragraphTextSizeFlow: Flow<Float>) {

    // Both flows read as null until they emit, so the first composition uses default colors and a
    // scale of 1.0; for example, a 16sp paragraph font at scale 1.5 later becomes 24sp.
    val colorSchema by colorSchemaFlow.collectAsState(initial = null)
    val paragraphSizeScale = paragraphTextSizeFlow.collectAsState(initial = null).value?: 1.0f

    // Width of the content as last measured
    var contentWidth = remember { 0 }

    // Null labels become empty strings; an empty caption is then skipped inside CImageCard.
    val captionLabel = this.captionLabel ?: ""
    val agencyLabel = this.agencyLabel ?: ""
    // measuredModifier carries the caller's modifier, so every child it is applied to also
    // receives the caller's modifiers.
    val measuredModifier = modifier.onSizeChanged { size -> contentWidth = size.width }
    val textModifier =  measuredModifier
        .fillMaxWidth(1f)
        .padding(bottom = 24.dp)

    // Without a source view there is no paragraph to place, so only the card is drawn, whatever
    // the position.
    if (sourceView == null) {
        CImageCard(
            modifier = measuredModifier,
            schema = colorSchema,
            caption = captionLabel,
            agency = agencyLabel,
            image = image,
            position = imagePosition,
            brushEmpty = Color.Transparent.toBrush(),
            colorGreyGrey3 = Colors.greyGrey3)

    } else {
        val paragraphRegularTextStyle = TextStyles.paragraphRegular

        // Font size and line height are scaled together so the line spacing keeps its proportion;
        // for example, a 24sp line height at scale 1.25 gives 30sp.
        val paragraphTextSize = paragraphRegularTextStyle.fontSize * paragraphSizeScale
        val paragraphLineHeight = paragraphRegularTextStyle.lineHeight * paragraphSizeScale
        // When the schema has no usable text color, greyBlack is used in the style below.
        val paragraphColor = colorSchema?.textColor.toColor()

        val paragraphStyle =
            TextStyles.paragraphRegular.copy(color = paragraphColor ?: Colors.greyBlack,
                fontSize = paragraphTextSize,
                lineHeight = paragraphLineHeight)

        // The cast requires the TextView's text to be a SpannableString; any other CharSequence
        // type throws ClassCastException here.
        val mParagraph = sourceView.text as SpannableString
        val annotatedString = mParagraph.toAnnotatedString(paragraphStyle.toParagraphStyle(),
                paragraphStyle.fontSize)


        // Positions not listed here, including null, match no branch, so nothing is drawn for the
        // embed.
        when (imagePosition) {
            "LEFT",
            "LEFT_1_1",
            "LEFT_16_9",
            "LEFT_VERTICAL" -> {
                // The card is passed to TextFlow as the obstacle, aligned TopStart, and the
                // annotated paragraph is laid out beside it; the end padding on the card keeps a
                // 16dp gap between the image and the text.
                TextFlow(
                    text = annotatedString,
                    modifier = textModifier,
                    obstacleAlignment = TextFlowObstacleAlignment.TopStart,
                    fontSize = paragraphStyle.fontSize,
                    lineHeight = paragraphStyle.lineHeight
                ) {
                    CImageCard(
                        modifier = Modifier.padding(end = 16.dp),
                        schema = colorSchema,
                        caption = this@Compose.captionLabel ?: "",
                        agency = this@Compose.agencyLabel ?: "",
                        image = image,
                        position = imagePosition,
                        brushEmpty = Color.Transparent.toBrush(),
                        colorGreyGrey3 = Colors.greyGrey3)
                }
            }

            "RIGHT",
            "RIGHT_16_9",
            "RIGHT_VERTICAL",
            "RIGHT_1_1" -> {
                // Mirror of the left case: the obstacle is aligned TopEnd, and the 16dp gap sits
                // on the card's start side.
                TextFlow(
                    text = annotatedString,
                    modifier = measuredModifier.fillMaxWidth(1f).padding(bottom = 24.dp),
                    obstacleAlignment = TextFlowObstacleAlignment.TopEnd,
                    fontSize = paragraphStyle.fontSize,
                    lineHeight = paragraphStyle.lineHeight
                ) {
                    CImageCard(
                        modifier = Modifier.padding(start = 16.dp),
                        schema = colorSchema,
                        caption = this@Compose.captionLabel ?: "",
                        agency = this@Compose.agencyLabel ?: "",
                        image = image,
                        position = imagePosition,
                        brushEmpty = Color.Transparent.toBrush(),
                        colorGreyGrey3 = Colors.greyGrey3)
                }
            }

            "LANDSCAPE" -> {
                // The full-width card goes above the original TextView; the factory returns the
                // existing view instance instead of creating a new one.
                Column {
                    CImageCard(
                        modifier = measuredModifier.fillMaxWidth(1f),
                        schema = colorSchema,
                        caption = captionLabel,
                        agency = agencyLabel,
                        image = image,
                        position = imagePosition,
                        brushEmpty = Color.Transparent.toBrush(),
                        colorGreyGrey3 = Colors.greyGrey3)

                    AndroidView(modifier = measuredModifier.fillMaxWidth(1f),
                        factory = { sourceView }
                    )
                }
            }

            "BOTTOM" -> {
                Column {
                    // The text comes first and the card below it; in this layout only the card
                    // gets the measured modifier.
                    AndroidView(
                        modifier = Modifier.fillMaxWidth(1f),
                        factory = {
                            sourceView
                        }
                    )

                    CImageCard(
                        modifier = measuredModifier.fillMaxWidth(1f),
                        schema = colorSchema,
                        caption = captionLabel,
                        agency = agencyLabel,
                        image = image,
                        position = imagePosition,
                        brushEmpty = Color.Transparent.toBrush(),
                        colorGreyGrey3 = Colors.greyGrey3)
                }
            }
        }
    }
}

/**
 * Draws one rounded image with a bottom gradient and the agency label over it, then an optional
 * caption. Size, ratio, width, placeholder and loader target size are all derived from the
 * position string and the image's own dimensions.
 */
@Composable
private fun CImageCard(modifier: Modifier,
                       schema: ColorSchema?,
                       caption: String,
                       agency: String,
                       image: IImage,
                       position: String?,
                       brushEmpty: Brush,
                       colorGreyGrey3: Color) {

    // Plain LEFT/RIGHT and unrecognised positions use the image's own w and h when both are
    // present, falling back to FULL_SIZE; for example, an 800x600 image gives ImageSize(800, 600).
    val imageSize =
        when(position) {
            "LANDSCAPE" -> ImageSize.LANDSCAPE

            "LEFT",
            "RIGHT" -> {
                if ((image.w != null) && (image.h != null)) {
                    ImageSize(image.w!!, image.h!!)
                } else {
                    ImageSize.FULL_SIZE
                }
            }

            "LEFT_VERTICAL",
            "RIGHT_VERTICAL" -> ImageSize.VERTICAL

            "LEFT_16_9",
            "RIGHT_16_9" -> ImageSize.SMALL_16_9

            "LEFT_1_1",
            "RIGHT_1_1" -> ImageSize.SMALL_1_1

            else -> {
                if ((image.w != null) && (image.h != null)) {
                    ImageSize(image.w!!, image.h!!)
                } else {
                    ImageSize.FULL_SIZE
                }
            }
        }

    // The 16:9 and 1:1 variants force their ratio; every other case divides width by height, so an
    // 800x600 image gives about 1.33.
    val aspectRatio = when(position) { // in width
        "LEFT_16_9",
        "RIGHT_16_9" -> 16f / 9
        "LEFT_1_1",
        "RIGHT_1_1" -> 1f
        else -> imageSize.width.toFloat() / imageSize.height
    }

    // Full-width cards fill the available width and get 24dp bottom padding; all other cards get
    // 8dp.
    val fullWidth = (imageSize == ImageSize.FULL_SIZE) || (imageSize == ImageSize.LANDSCAPE)
    val containerSizeModifier = modifier.then(
        if (fullWidth)
            Modifier.fillMaxWidth(1f)
        else {
            // LEFT/RIGHT with known dimensions take half the width; other narrow sizes read the
            // ImageSize width as dp, so a width of 152 becomes 152.dp.
            when (position) {
                "LEFT",
                "RIGHT" -> Modifier.fillMaxWidth(0.5f)
                else -> Modifier.width(imageSize.width.dp)
            }
        }
    )

    // Background comes before padding, so the padded strip is filled too; brushEmpty is used when
    // the schema has no card color.
    val containerBrushModifier = containerSizeModifier
        .background(schema?.cardBgColor?.toColor()?.toBrush() ?: brushEmpty)
        .padding(bottom = if (fullWidth) 24.dp else 8.dp)

    // The ratio derives the height from the width; the 16dp clip matches the rounded bottom
    // corners of the gradient below.
    val imageContainerSizeModifier = Modifier
        .aspectRatio(ratio = aspectRatio)
        .clip(shape = RoundedCornerShape(16.dp))

    // Any size not matched here, including FULL_SIZE and sizes taken from the image, uses the 16:9
    // placeholder.
    val placeHolder =
        when {
            imageSize == ImageSize.LANDSCAPE -> PlaceHolderDefinitions.placeHolder_368x131
            imageSize == ImageSize.VERTICAL -> PlaceHolderDefinitions.placeHolder_152x216
            imageSize == ImageSize.SMALL_1_1 -> PlaceHolderDefinitions.placeHolder_1_1
            else -> PlaceHolderDefinitions.placeHolder_16_9
        }

    // A null position gives the loader no target size; otherwise the ImageSize values are read as
    // dp, so 800x600 becomes DpSize(800.dp, 600.dp).
    val imageLoaderSize =
        when {
            position == null -> null
            else -> DpSize(imageSize.width.dp, imageSize.height.dp)
        }

    // The same placeholder serves both while loading and on error.
    val imageLoader =
        rememberImageLoaderBundle(
            scale = ImageLoaderContentScale.FIT,
            placeHolderRes = placeHolder,
            errorRes = placeHolder,
            placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
            targetSize = imageLoaderSize,
            imageLoaderType = ImageLoaderType.GLIDE_LEGACY
        )

    Column(
        modifier = containerBrushModifier) {
        // Children stack in order: image at the bottom, then the gradient, then the agency text on
        // top.
        Box(contentAlignment = Alignment.TopStart) {
            ImageLoader(modifier = imageContainerSizeModifier,
                model = image,
                contentDescription = agency,
                bundle = imageLoader)

            // Bottom gradient for the agency label
            Box(modifier = Modifier
                .fillMaxWidth(1f)
                .height(49.dp)
                .align(alignment = Alignment.BottomStart)
                .background(
                    brush = Colors.blackTransparentVerticalGradient,
                    shape = RoundedCornerShape(topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp))
            )

            // The agency text sits at the bottom-left over the gradient, in white, and is cut with
            // an ellipsis when it overflows.
            Text(modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomStart),
                text = agency,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.paragraphTiny.copy(color = Colors.greyWhite),
            )
        }

        // The caption color comes from the schema's text color when present, otherwise from
        // colorGreyGrey3.
        if (caption.isNotEmpty()) {
            val captionColor = schema?.textColor?.toColor() ?: colorGreyGrey3
            Text(modifier = Modifier.padding(start = 16.dp,
                top = 10.dp,
                end = 16.dp),
                text = caption,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.paragraphTiny.copy(captionColor),
            )
        }
    }
}
