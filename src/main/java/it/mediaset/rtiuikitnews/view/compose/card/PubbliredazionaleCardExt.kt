/*
 * Renders a sponsored-content card in Compose, with the layout chosen by a CardTemplate. The
 * public Compose extensions on PubbliredazionaleCardViewModel resolve texts and colors from the
 * view model, a ColorSchema flow and Colors fallbacks, and pass plain values to
 * CPubbliredazionaleCard, which dispatches to one layout. The layouts share parameter roles: title
 * is shown uppercased in startValue, subtitle in an italic-medium style in endValue, and text is
 * the small label. A non-null color adds a 4dp inner border in all layouts but Mini. The internal
 * functions at the end forward to the private layouts under fixed JVM names.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.view.common.internalBorder
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.util.rememberIsSportMediaset
import it.mediaset.rtiuikitnews.view.compose.util.sportMediasetTextSizeIncrement
import it.mediaset.rtiuikitnews.view.compose.util.toBrush
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Preview of the big item layout. It passes a null image so the loader shows its 16:9 placeholder
 * or fallback color, and it reads the label from the same string resource that Compose falls back
 * to when the view model has no label.
 */
@Composable
@Preview
private fun PubbliredazionaleBoxBig_test() {
    CPubbliredazionaleBoxBig(
        modifier = Modifier.padding(16.dp),
        image = null,
        title = "NOVALUX SUPER SET PER CHI VUOLE SOLO IL MEGLIO",
        subtitle = "Nuovo imperdibile set di asciugacapelli firmato Novalux per rivoluzionare il tuo stile",
        text = "${stringResource(R.string.sponsored_content_label)}",
        brush = Colors.greyWhite.toBrush(),
        startValue = Colors.greyGrey3,
        endValue = Colors.greyBlack,
        color = Colors.primaryDefault
    )
}

/**
 * Preview of the deprecated Mini layout, which takes no border color, so this call has no color
 * argument.
 */
@Composable
@Preview
private fun PubbliredazionaleBoxMini_test() {
    CPubbliredazionaleBoxMini(
        modifier = Modifier.padding(16.dp),
        image = null,
        title = "NOVALUX SUPER SET PER CHI VUOLE SOLO IL MEGLIO",
        subtitle = "Nuovo imperdibile set di asciugacapelli firmato Novalux per rivoluzionare il tuo stile",
        text = "${stringResource(R.string.sponsored_content_label)}",
        brush = Colors.greyWhite.toBrush(),
        startValue = Colors.greyGrey3,
        endValue = Colors.greyBlack
    )
}

/**
 * Preview of the small item layout with a border in Colors.primaryDefault. ITEM_MINI and
 * ITEM_SMALL both resolve to this layout at runtime.
 */
@Composable
@Preview
private fun PubbliredazionaleBoxSmall_test() {
    CPubbliredazionaleBoxSmall(
        modifier = Modifier.padding(16.dp),
        image = null,
        title = "NOVALUX SUPER SET PER CHI VUOLE SOLO IL MEGLIO",
        subtitle = "Nuovo imperdibile set di asciugacapelli firmato Novalux per rivoluzionare il tuo stile",
        text = "${stringResource(R.string.sponsored_content_label)}",
        brush = Colors.greyWhite.toBrush(),
        startValue = Colors.greyGrey3,
        endValue = Colors.greyBlack,
        color = Colors.primaryDefault
    )
}

// region ITEM

@Composable
private fun CPubbliredazionaleBoxBig(
    modifier: Modifier,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
    color: Color?
) {

    // The same 24dp radius is used for the clip and for the border shape, so the border follows
    // the clipped outline exactly.
    val cornerDimension = 24.dp
    val borderWidth = 4.dp


    // Order matters: the clip comes before the background so the brush fills only the rounded
    // shape, and the padding comes last so the background and the optional border cover the full
    // card while the content is inset by 8dp on three sides and 16dp at the bottom.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerDimension))
            .background(brush)
            .then(
                color?.let {
                    // Applied only when color is non-null; otherwise the bare Modifier adds
                    // nothing to the chain. The border uses the same RoundedCornerShape as the
                    // clip.
                    Modifier.internalBorder(
                        width = borderWidth,
                        color = it,
                        shape = RoundedCornerShape(cornerDimension)
                    )
                } ?: Modifier
            )
            .fillMaxSize(1f)
            .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Full width at 16:9. The target size of 336x189dp has the same ratio (336/16 = 21, 21*9 =
        // 189). The subtitle is passed as the second argument, next to the image.
        ImageLoader(
            Modifier
                .fillMaxSize(1f)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp)),
            image,
            subtitle,
            rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.FILL_HEIGHT,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(336.dp, 189.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )
        // The outer spacedBy(16dp) separates the image from this column. Inside it, spacedBy(8dp)
        // separates title, subtitle and label, and the extra 8dp horizontal padding insets the
        // text from the image edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = title.uppercase(),
                style = TextStyles.mobileHeading5.copy(color = startValue),
                overflow = TextOverflow.Ellipsis
            )
            // Size 20sp with line height 24sp gives a 1.2 ratio, and the increment arguments keep
            // that ratio (4.8/4 = 1.2). applyTitleFontFamily may then add italics on top.
            Text(
                text = subtitle,
                style = applyTitleFontFamily(
                    TextStyles.mainItalicMediumTextStyle
                        .copy(
                            fontSize = 20.sp,
                            lineHeight = 24.sp,
                            color = endValue
                        )
                        .sportMediasetTextSizeIncrement(value = 4.sp, lh = 4.8.sp)
                ),
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = text,
                style = TextStyles.paragraphTiny.copy(color = startValue),
                overflow = TextOverflow.Ellipsis
            )

        }
    }
}

/**
 * Horizontal variant with an 80dp square image. It has no border parameter, and
 * CPubbliredazionaleCard never selects it, because ITEM_MINI maps to the Small layout. It is
 * reached only from its preview and from pubbliredazionaleRenderBoxMini.
 */
@Deprecated("Use Small instead")
@Composable
private fun CPubbliredazionaleBoxMini(
    modifier: Modifier,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
) {

    val cornerDimension = 24.dp

    // Unlike the other layouts, fillMaxSize comes before the clip here. The clip still precedes
    // the background, so the brush is rounded, and the padding comes last.
    Column(
        modifier = modifier
            .fillMaxSize(1f)
            .clip(RoundedCornerShape(cornerDimension))
            .background(brush)
            .padding(start = 8.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The image and the text column sit side by side, with 16dp between them.
        Row(
            modifier = Modifier.fillMaxSize(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The fixed 80dp size matches the 80x80dp target size and the square placeholder, so
            // the image is always square here.
            ImageLoader(
                Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(16.dp)),
                image,
                subtitle,
                rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.FILL_HEIGHT,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
                    errorRes = PlaceHolderDefinitions.placeHolder_1_1,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    targetSize = DpSize(80.dp, 80.dp),
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                )
            )
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title.uppercase(),
                    style = TextStyles.mobileHeading5.copy(color = startValue),
                    overflow = TextOverflow.Ellipsis
                )
                // Fixed spacers take the place of spacedBy: 6dp below the title and 10dp below the
                // subtitle. The subtitle uses 16sp/19.2sp (a 1.2 ratio) and, unlike Small, no size
                // increment.
                Spacer(Modifier.height(6.dp))
                Text(
                    text = subtitle,
                    style = applyTitleFontFamily(
                        TextStyles.mainItalicMediumTextStyle
                            .copy(
                                fontSize = 16.sp,
                                lineHeight = 19.2.sp,
                                color = endValue
                            )
                    ),
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = text,
                    style = TextStyles.paragraphTiny.copy(color = startValue),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Horizontal item layout, used for both ITEM_MINI and ITEM_SMALL. It has a 104dp square image and
 * the optional border of the big layout.
 */
@Composable
private fun CPubbliredazionaleBoxSmall(
    modifier: Modifier,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
    color: Color?
) {

    val cornerDimension = 24.dp
    val borderWidth = 4.dp

    // Same modifier order as the big layout: clip, background, optional border, fill, then
    // padding, so the border sits on the outer edge. The padding differs from the big layout: 8dp
    // at the start and 16dp on the other sides.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerDimension))
            .background(brush)
            .then(
                color?.let {
                    Modifier.internalBorder(
                        width = borderWidth,
                        color = it,
                        shape = RoundedCornerShape(cornerDimension)
                    )
                } ?: Modifier
            )
            .fillMaxSize(1f)
            .padding(start = 8.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxSize(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The 104dp size and the 104x104dp target keep the image square. The 16dp clip radius
            // is smaller than the card's 24dp.
            ImageLoader(
                Modifier
                    .size(104.dp)
                    .clip(RoundedCornerShape(16.dp)),
                image,
                subtitle,
                rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.FILL_HEIGHT,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
                    errorRes = PlaceHolderDefinitions.placeHolder_1_1,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    targetSize = DpSize(104.dp, 104.dp),
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                )
            )
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title.uppercase(),
                    style = TextStyles.mobileHeading5.copy(color = startValue),
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(6.dp))
                // 16sp with 19.2sp line height, and an increment of 2sp/2.4sp that keeps the 1.2
                // ratio. The spacers that follow are 6dp and 8dp, where Mini uses 6dp and 10dp.
                Text(
                    text = subtitle,
                    style = applyTitleFontFamily(
                        TextStyles.mainItalicMediumTextStyle
                            .copy(
                                fontSize = 16.sp,
                                lineHeight = 19.2.sp,
                                color = endValue
                            )
                            .sportMediasetTextSizeIncrement(value = 2.sp, lh = 2.4.sp)
                    ),
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = text,
                    style = TextStyles.paragraphTiny.copy(color = startValue),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
// endregion END ITEM

// region OPENING

@Composable
private fun CPubbliredazionaleOpeningSmall(
    modifier: Modifier,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
    color: Color?
) {

    // cornerDimension sets the radius and also serves as spacing: it is the bottom padding of the
    // card and the top padding of the title.
    val cornerDimension = 24.dp
    val borderWidth = 4.dp

    // The image keeps 8dp of padding at the top and sides. The 24dp bottom padding leaves room
    // below the label equal to the corner radius.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerDimension))
            .background(brush)
            .then(
                color?.let {
                    Modifier.internalBorder(
                        width = borderWidth,
                        color = it,
                        shape = RoundedCornerShape(cornerDimension)
                    )
                } ?: Modifier
            )
            .fillMaxSize(1f)
            .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = cornerDimension),
        verticalArrangement = Arrangement.Top
    ) {
        // Like the big layout, this is a full-width 16:9 image with a 336x189dp target, but it
        // uses FILL_WIDTH scaling where the big layout uses FILL_HEIGHT.
        ImageLoader(
            Modifier
                .fillMaxSize(1f)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp)),
            image,
            subtitle,
            rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.FILL_WIDTH,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(336.dp, 189.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )
        // The spacing here comes from per-Text top padding rather than from arrangement: 24dp
        // above the title, 8dp above the subtitle and 16dp above the label. The horizontal padding
        // is 9dp.
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(horizontal = 9.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Uppercased eyelet text in startValue. Its 24dp top padding separates it from the
            // image.
            Text(
                text = title.uppercase(),
                style = TextStyles.mobileHeading5.copy(color = startValue),
                modifier = Modifier.padding(top = cornerDimension),
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = subtitle,
                style = applyTitleFontFamily(
                    TextStyles.mainItalicMediumTextStyle
                        .copy(
                            fontSize = 20.sp,
                            lineHeight = 24.sp,
                            color = endValue
                        )
                        .sportMediasetTextSizeIncrement(value = 2.sp, lh = 2.4.sp)
                ),
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis

            )
            Text(
                text = text,
                style = TextStyles.paragraphTiny.copy(color = startValue),
                modifier = Modifier.padding(top = 16.dp),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Opening layout whose image spans the card edge to edge. There is no horizontal or top padding on
 * the outer column, so only the outer 24dp clip rounds the image's top corners.
 */
@Composable
private fun CPubbliredazionaleOpeningStandard(
    modifier: Modifier,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
    color: Color?
) {

    val cornerDimension = 24.dp
    val borderWidth = 4.dp

    // Only bottom padding (24dp) is applied, so the image touches the top and sides of the clipped
    // card, and the optional border is drawn over the image edges.
    Column(

        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .clip(RoundedCornerShape(cornerDimension))
            .background(brush)
            .then(
                color?.let {
                    Modifier.internalBorder(
                        width = borderWidth,
                        color = it,
                        shape = RoundedCornerShape(cornerDimension)
                    )
                } ?: Modifier
            )
            .fillMaxSize(1f)
            .padding(bottom = cornerDimension)
    ) {
        // A 5:4 image. The target of 345x276dp matches (345/5 = 69, 69*4 = 276). The greyGrey1
        // background fills the area behind the image before it loads or where it does not cover.
        ImageLoader(
            Modifier
                .background(Colors.greyGrey1)
                .fillMaxSize(1f)
                .aspectRatio(5f / 4f),
            image,
            subtitle,
            rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.FILL_HEIGHT,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_5_4,
                errorRes = PlaceHolderDefinitions.placeHolder_5_4,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(345.dp, 276.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )
        // 16dp horizontal padding insets the text, while the image above stays full width.
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,

            ) {
            Text(
                text = title.uppercase(),
                style = TextStyles.mobileHeading5.copy(color = startValue),
                modifier = Modifier.padding(top = cornerDimension),
                overflow = TextOverflow.Ellipsis
            )
            // The largest subtitle size among the layouts that use a 2sp increment: 22sp with
            // 26.4sp line height, which is a 1.2 ratio.
            Text(
                text = subtitle,
                style = applyTitleFontFamily(
                    TextStyles.mainItalicMediumTextStyle
                        .copy(
                            fontSize = 22.sp,
                            lineHeight = 26.4.sp,
                            color = endValue
                        )
                        .sportMediasetTextSizeIncrement(value = 2.sp, lh = 2.4.sp)
                ),
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis

            )
            // The 51dp top gap sets the sponsored label well apart from the subtitle in this
            // layout.
            Text(
                text = text,
                style = TextStyles.paragraphTiny.copy(color = startValue),
                modifier = Modifier.padding(top = 51.dp),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Opening layout with the text on top and a fixed 430dp image below. The sponsored label is drawn
 * in white over a dark gradient at the image's bottom edge, not in startValue.
 */
@Composable
private fun CPubbliredazionaleOpeningSpecial(
    modifier: Modifier,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
    color: Color?
) {

    val cornerDimension = 24.dp
    val borderWidth = 4.dp

    // No padding at this level, so the image box below spans the full width and reaches the bottom
    // edge. The outer clip rounds its bottom corners.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .clip(RoundedCornerShape(cornerDimension))
            .background(brush)
            .then(
                color?.let {
                    Modifier.internalBorder(
                        width = borderWidth,
                        color = it,
                        shape = RoundedCornerShape(cornerDimension)
                    )
                } ?: Modifier
            )
            .fillMaxSize(1f)

    ) {

        // The text block carries its own padding: 16dp horizontally and 24dp above and below. The
        // 24dp below is the gap before the image.
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(horizontal = 16.dp, vertical = cornerDimension),
            verticalArrangement = Arrangement.Top,

            ) {
            Text(
                text = title.uppercase(),
                style = TextStyles.mobileHeading5.copy(color = startValue),
                overflow = TextOverflow.Ellipsis
            )
            // 22sp with 26.4sp line height, plus a 4sp/4.8sp increment. Both pairs keep the 1.2
            // ratio.
            Text(
                text = subtitle,
                style = applyTitleFontFamily(
                    TextStyles.mainItalicMediumTextStyle
                        .copy(
                            fontSize = 22.sp,
                            lineHeight = 26.4.sp,
                            color = endValue
                        )
                        .sportMediasetTextSizeIncrement(value = 4.sp, lh = 4.8.sp)
                ),
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis
            )

        }
        // The box fixes the height at 430dp. The image uses matchParentSize, so it never changes
        // the box size. The 344x430dp target below has the 4:5 shape (344/4 = 86, 86*5 = 430).
        Box(
            Modifier
                .fillMaxSize(1f)
                .height(430.dp)
        ) {
            // A two-argument RoundedCornerShape sets only topStart and topEnd to 24dp and leaves
            // the bottom corners square. The bottom corners are then rounded by the outer card
            // clip.
            ImageLoader(
                Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(cornerDimension, cornerDimension)),
                image,
                subtitle,
                rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.FILL_WIDTH,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_344x430,
                    errorRes = PlaceHolderDefinitions.placeHolder_344x430,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    targetSize = DpSize(344.dp, 430.dp),
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                )
            )
            // bottom gradient behind the sponsored label
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .height(88.dp)
                    .fillMaxSize(1f)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.6f to Colors.greyBlack.copy(alpha = 0.8f),
                            0.8f to Colors.greyBlack
                        )
                    )
                    .clip(RoundedCornerShape(cornerDimension, cornerDimension))
            ) {
                // White label anchored at the bottom start of the 88dp gradient strip, inset 16dp
                // horizontally and 24dp vertically. The gradient goes from transparent at the top
                // to 80% black at 0.6 and solid black at 0.8, which is about 70dp down.
                Text(
                    text = text,
                    style = TextStyles.paragraphTiny.copy(color = Color.White),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 16.dp, vertical = cornerDimension),
                    overflow = TextOverflow.Ellipsis
                )

            }
        }
    }
}
// endregion END OPENING

@Composable
private fun CPubbliredazionaleCard(
    modifier: Modifier,
    template: CardTemplate?,
    image: IImage?,
    title: String,
    subtitle: String,
    text: String,
    brush: Brush,
    startValue: Color,
    endValue: Color,
    color: Color?
) {
    // Selects the layout by template. ITEM_MINI and ITEM_SMALL share one branch, and a null
    // template or any other value falls into the empty else branch and draws nothing.
    when (template) {
        CardTemplate.ITEM_BIG -> CPubbliredazionaleBoxBig(
            modifier,
            image,
            title,
            subtitle,
            text,
            brush,
            startValue,
            endValue,
            color
        )

        // ITEM_MINI is routed to the Small layout, not to the deprecated Mini one, so both
        // templates get the 104dp image and the optional border.
        CardTemplate.ITEM_MINI, CardTemplate.ITEM_SMALL -> CPubbliredazionaleBoxSmall(
            modifier,
            image,
            title,
            subtitle,
            text,
            brush,
            startValue,
            endValue,
            color
        )

        CardTemplate.OPENING_SPECIAL -> CPubbliredazionaleOpeningSpecial(
            modifier,
            image,
            title,
            subtitle,
            text,
            brush,
            startValue,
            endValue,
            color
        )

        CardTemplate.OPENING_STANDARD -> CPubbliredazionaleOpeningStandard(
            modifier,
            image,
            title,
            subtitle,
            text,
            brush,
            startValue,
            endValue,
            color
        )

        CardTemplate.OPENING_SMALL -> CPubbliredazionaleOpeningSmall(
            modifier,
            image,
            title,
            subtitle,
            text,
            brush,
            startValue,
            endValue,
            color
        )

        else -> {}
    }

}

/**
 * Convenience overload for a fixed schema. It wraps the value in a one-shot flow, so it goes
 * through the same collectAsState path and the first composition still sees a null schema.
 */
@Composable
fun PubbliredazionaleCardViewModel.Compose(
    modifier: Modifier,
    schema: ColorSchema?
) = this.Compose(
    modifier = modifier,
    colorSchemaFlow = flowOf(schema)
)

/**
 * Resolves everything from the view model and the schema state, then delegates to
 * CPubbliredazionaleCard. This function keeps no state of its own; each recomposition recomputes
 * the values from the view model and the latest schema.
 */
@Composable
fun PubbliredazionaleCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>
) {
    // Until the flow emits, schema.value is null, so every schema-based color below falls back to
    // its Colors default on the first composition.
    val schema = colorSchemaFlow.collectAsState(initial = null)
    val cardTemplate = this.cardTemplate
    val image = this.image
    // A missing eyelet or title becomes an empty string, so the layouts always receive non-null
    // text. The eyelet is passed as the layout's title and the view model's title as its subtitle.
    val eyeletTitle: String = this.eyelet ?: ""
    val title: String = this.title ?: ""
    // The view model's label takes priority. When it is null, the localized string resource is
    // used instead.
    val sponsoredDescription = this.sponsoredContentLabel
        ?: stringResource(R.string.sponsored_content_label)
    // Priority order: the custom card color, then the schema's bgColor, then Colors.greyWhite. For
    // example, with no custom color and a schema bgColor, the schema color is used; before the
    // schema arrives, greyWhite is used. toColor is called here on possibly null values, and a
    // null result triggers the next fallback.
    val cardBackgroundColor: Color =
        this.customCardColor.toColor() ?: (schema.value?.bgColor.toColor() ?: Colors.greyWhite)
    // Kept as the raw value and converted only at the call below. A null result means no border is
    // drawn.
    val cardBorderColor = this.cardBorderColor
    // the custom text color applies only together with a custom card color
    val cardTextCtaColor: Color =
        this.customTextColor?.toColor()?.takeIf { this.customCardColor != null }
            ?: (schema.value?.ctaTextColor?.toColor() ?: Colors.greyGrey3)
    // Same rule as the CTA color, with a different fallback chain. For example, with
    // customTextColor set but customCardColor null, the custom text color is ignored and the color
    // comes from schema.textColor, or Colors.greyBlack when the schema or its textColor is null.
    val cardTextColor: Color =
        this.customTextColor?.toColor()?.takeIf { this.customCardColor != null }
            ?: (schema.value?.textColor?.toColor() ?: Colors.greyBlack)

    // The role swap happens here: the CTA color becomes startValue, used for the eyelet and the
    // label, and the text color becomes endValue, used for the subtitle. The solid background
    // color is turned into a Brush.
    CPubbliredazionaleCard(
        modifier = modifier,
        template = cardTemplate,
        image = image,
        title = eyeletTitle,
        subtitle = title,
        text = sponsoredDescription,
        brush = cardBackgroundColor.toBrush(),
        startValue = cardTextCtaColor,
        endValue = cardTextColor,
        color = cardBorderColor?.toColor()
    )
}

/**
 * Despite its name, this function changes only the font style. It copies the style with
 * FontStyle.Italic when rememberIsSportMediaset reports true and returns the style unchanged
 * otherwise. It must be called during composition, because it reads remembered state.
 */
@Composable
private fun applyTitleFontFamily(style: TextStyle): TextStyle {
    // Read through the delegate, so a change in this state recomposes the Text that uses the
    // returned style.
    val isSportMediaset by rememberIsSportMediaset()
    return if(isSportMediaset){
        style.copy(fontStyle = FontStyle.Italic)
    } else {
        style
    }
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun pubbliredazionaleCardRecompose(changed: Int): Any = PubbliredazionaleBoxBig_test()
/**
 * Same pattern as the preceding function: changed is ignored and the call just renders the Mini
 * preview. The Any result is the Unit that the composable returns.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeSecond") internal fun pubbliredazionaleCardRecomposeSecond(changed: Int): Any = PubbliredazionaleBoxMini_test()
/**
 * Renders the Small preview. changed is unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeThird") internal fun pubbliredazionaleCardRecomposeThird(changed: Int): Any = PubbliredazionaleBoxSmall_test()

// The cards' restart lambdas in named form, as the compiled lambdas (PubbliredazionaleCardLambda,
// CardContentLambda2, OpinionAdCardLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderOpeningSpecial")
internal fun pubbliredazionaleRenderOpeningSpecial(modifier: Modifier, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, color: Color?, changed: Int): Any =
    CPubbliredazionaleOpeningSpecial(modifier, image, title, subtitle, text, brush, startValue, endValue, color)
/**
 * Fixed-name entry point to the private big item layout. The arguments pass through unchanged, and
 * changed is ignored.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderBoxBig")
internal fun pubbliredazionaleRenderBoxBig(modifier: Modifier, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, color: Color?, changed: Int): Any =
    CPubbliredazionaleBoxBig(modifier, image, title, subtitle, text, brush, startValue, endValue, color)
/**
 * Fixed-name entry point to the small item layout, the one CPubbliredazionaleCard uses for
 * ITEM_MINI and ITEM_SMALL.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderBoxSmall")
internal fun pubbliredazionaleRenderBoxSmall(modifier: Modifier, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, color: Color?, changed: Int): Any =
    CPubbliredazionaleBoxSmall(modifier, image, title, subtitle, text, brush, startValue, endValue, color)
/**
 * Fixed-name entry point to the opening-standard layout, whose image spans the full width.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderOpeningStandard")
internal fun pubbliredazionaleRenderOpeningStandard(modifier: Modifier, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, color: Color?, changed: Int): Any =
    CPubbliredazionaleOpeningStandard(modifier, image, title, subtitle, text, brush, startValue, endValue, color)
/**
 * Fixed-name entry point to the opening-small layout.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderOpeningSmall")
internal fun pubbliredazionaleRenderOpeningSmall(modifier: Modifier, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, color: Color?, changed: Int): Any =
    CPubbliredazionaleOpeningSmall(modifier, image, title, subtitle, text, brush, startValue, endValue, color)
/**
 * The only entry point that reaches the deprecated Mini layout outside its preview. It takes no
 * border color, matching Mini's parameters.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("renderBoxMini")
internal fun pubbliredazionaleRenderBoxMini(modifier: Modifier, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, changed: Int): Any =
    CPubbliredazionaleBoxMini(modifier, image, title, subtitle, text, brush, startValue, endValue)
/**
 * Forwards to the template dispatcher. Unlike the other entry points, it has no changed parameter,
 * and a null or unmatched template renders nothing.
 */
@Composable @JvmName("renderCard")
internal fun pubbliredazionaleRenderCard(modifier: Modifier, template: CardTemplate?, image: IImage?, title: String, subtitle: String, text: String, brush: Brush, startValue: Color, endValue: Color, color: Color?): Any =
    CPubbliredazionaleCard(modifier, template, image, title, subtitle, text, brush, startValue, endValue, color)
