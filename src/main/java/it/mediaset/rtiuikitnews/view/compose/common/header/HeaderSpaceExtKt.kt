/*
 * Draws news header layouts in Compose: a thin rounded rule line above a title or logo, with
 * buttons or items at the end. The first CHeaderSpace turns optional follow and back callbacks
 * into icon-only button slots and passes them to CHeaderSpaceCustom. CHeaderSpaceCustom places the
 * title or logo and the button row with ConstraintLayout, and scales spacing and text style by
 * HeaderSize. The second CHeaderSpace uses a Box and reserves end space sized from the number of
 * VisualLink items. All colours come from a HeaderSpaceColorsBundle, and no state is held between
 * recompositions.
 */
@file:JvmName("HeaderSpaceExtKt")

package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.ButtonColorsBundle
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension

/**
 * Compose RTI UIKit News HeaderSpace composable.
 *
 * @param modifier: Modifier.
 * @param size: HeaderSize.
 * @param displayImage: Boolean indicator, if displays image brand or not.
 * @param titleText: String?.
 * @param colorsBundle: HeaderSpaceColorsBundle.
 * @param iconFollowResId: Int.
 * @param iconBackResId: Int.
 * @param headerImageView: Composable view for image (or logo).
 * @param followButtonAction: Lambda with follow button item action.
 * @param backButtonAction: Lambda with back button action.
 */
@Composable
fun CHeaderSpace(
    modifier: Modifier = Modifier,
    size: HeaderSize,
    displayImage: Boolean,
    titleText: String?,
    colorsBundle: HeaderSpaceColorsBundle = HeaderSpaceDefaultColors.NORMAL.colorsBundle,
    @DrawableRes iconFollowResId: Int = R.drawable.follow,
    @DrawableRes iconBackResId: Int = R.drawable.chevron_right,
    headerImageView: (@Composable (Modifier) -> Unit)? = null,
    followButtonAction: (() -> Unit)? = null,
    backButtonAction: (() -> Unit)? = null
) {
    // A slot is built only when its callback is non-null, so a missing callback removes that
    // button. With both callbacks null, CHeaderSpaceCustom also drops its 32dp end padding.
    CHeaderSpaceCustom(
        modifier = modifier,
        size = size,
        isWithLogo = displayImage,
        colorsBundle = colorsBundle,
        titleLabel = titleText,
        logoContent = headerImageView,
        firstButtonContent = if (followButtonAction != null) {
            { buttonModifier ->
                val firstButtonColorsBundle: ButtonColorsBundle = colorsBundle.firstButtonColorsBundle ?:
                    PrimaryButtonDefaultColors.NORMAL.colorsBundle.copy(
                        textColorNormal = Colors.greyGrey1, textColorOutline = Colors.primaryDefault,
                        textColorHover = Colors.primaryDefault,
                        backgroundColorNormal = Colors.greyGrey1, backgroundColorHover = Colors.primaryDark,
                        backgroundColorPressed = Colors.primaryDefault
                    )
                // With text null and selected true the button shows only the icon. When the bundle
                // has no firstButtonColorsBundle, the default primary colours are used with the
                // text and background colours above overridden.
                CPrimaryButton(
                    modifier = buttonModifier,
                    text = null,
                    selected = true,
                    dimension = PrimaryButtonDimension.SMALL,
                    colors = firstButtonColorsBundle,
                    icon = iconFollowResId,
                    onClick = followButtonAction
                )
            }
        } else null,
        secondButtonContent = if (backButtonAction != null) {
            { buttonModifier ->
                val secondButtonColorsBundle: ButtonColorsBundle = colorsBundle.secondButtonColorsBundle ?:
                    PrimaryButtonDefaultColors.NORMAL.colorsBundle
                // The back button falls back to the default primary colours unchanged when the
                // bundle has no secondButtonColorsBundle.
                CPrimaryButton(
                    modifier = buttonModifier,
                    text = null,
                    selected = true,
                    dimension = PrimaryButtonDimension.SMALL,
                    colors = secondButtonColorsBundle,
                    icon = iconBackResId,
                    onClick = backButtonAction
                )
            }
        } else null
    )
}

/**
 * HeaderSpace with a title (or logo) on the start and a row of items on the end.
 */
@Composable
fun CHeaderSpace(
    modifier: Modifier = Modifier,
    displayImage: Boolean,
    titleText: String?,
    headerImageView: (@Composable (Modifier) -> Unit)? = null,
    ctas: List<VisualLink>,
    colorsBundle: HeaderSpaceColorsBundle = HeaderSpaceDefaultColors.NORMAL.colorsBundle,
    itemSize: Dp = 32.dp,
    spaceBetweenItems: Dp = 8.dp,
    itemView: (@Composable (Modifier, VisualLink) -> Unit)? = null
) {
    // Width taken by the row of items, kept free at the end of the title.
    val itemsListWidth = if (ctas.isNotEmpty()) {
        (itemSize * ctas.size) + (spaceBetweenItems * (ctas.size - 1))
    } else 0.dp

    Column(
        modifier = modifier
    ) {

        // Draws a full-width 3dp rule in lineColor, rounded at the ends, above the title area.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(color = colorsBundle.lineColor, shape = RoundedCornerShape(24.dp))
        )

        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
        ) {
            // The end padding stops the title from running under the items. With the defaults and
            // 3 ctas it is 3*32 + 2*8 = 112dp. An empty list takes the 0dp branch because the
            // formula would otherwise give 0*32 + (-1)*8 = -8dp.
            val titleModifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = itemsListWidth)
                .heightIn(min = 29.dp)

            // displayImage wins over the title: when it is true, titleText is ignored. If
            // headerImageView is null as well, nothing is drawn at the start. The logo is capped
            // at 40dp tall.
            if (displayImage) {
                headerImageView?.let { it(titleModifier.sizeIn(maxHeight = 40.dp)) }
            } else if (titleText != null) {
                Text(
                    text = titleText,
                    modifier = titleModifier,
                    maxLines = 2,
                    style = TextStyles.mobileHeading1.copy(color = colorsBundle.titleColor)
                )
            }

            // The row is aligned to the top end while the title is centred vertically, so a title
            // taller than the items lines up differently. Each item gets a fixed width of
            // itemSize. If itemView is null the row stays empty, but its width is still reserved
            // in the title padding.
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.spacedBy(spaceBetweenItems)
            ) {
                ctas.forEach { value ->
                    itemView?.invoke(
                        Modifier.width(itemSize),
                        value
                    )
                }
            }
        }
    }
}

/**
 * HeaderSpace with custom logo and button contents.
 */
@Composable
fun CHeaderSpaceCustom(
    modifier: Modifier = Modifier,
    size: HeaderSize,
    isWithLogo: Boolean,
    colorsBundle: HeaderSpaceColorsBundle,
    titleLabel: String?,
    logoContent: (@Composable (Modifier) -> Unit)? = null,
    firstButtonContent: (@Composable (Modifier) -> Unit)? = null,
    secondButtonContent: (@Composable (Modifier) -> Unit)? = null
) {
    // Only SMALL leaves out the rule line. The 1dp top padding sits above the line, not inside it.
    Column(
        modifier = modifier
    ) {
        if (size != HeaderSize.SMALL) {
            Spacer(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(color = colorsBundle.lineColor, shape = RoundedCornerShape(24.dp))
            )
        }

        // Gap between the rule line and the content: none for SMALL, 16dp for MEDIUM, 24dp for
        // LARGE.
        val topPadding = when (size) {
            HeaderSize.SMALL -> 0.dp
            HeaderSize.MEDIUM -> 16.dp
            HeaderSize.LARGE -> 24.dp
        }

        ConstraintLayout(
            modifier = Modifier
                .padding(top = topPadding)
                .fillMaxWidth()
        ) {
            // left is the title or logo and right is the button row; the left constraints refer to
            // right, so both refs are created together.
            val (left, right) = createRefs()

            // Leave room on the end for the buttons, when there are any.
            val endPadding = if (firstButtonContent == null && secondButtonContent == null) 0.dp else 32.dp

            // The vertical padding is symmetric. MEDIUM adds 7dp above and below, so the minimum
            // height is 7+29+7 = 43dp. LARGE adds 5.5dp each side, for 40dp. The end padding is
            // 32dp whether one or two buttons are present.
            val leftModifier = Modifier
                .padding(
                    top = when (size) {
                        HeaderSize.SMALL -> 0.dp
                        HeaderSize.MEDIUM -> 7.dp
                        HeaderSize.LARGE -> 5.5.dp
                    },
                    end = endPadding,
                    bottom = when (size) {
                        HeaderSize.SMALL -> 0.dp
                        HeaderSize.MEDIUM -> 7.dp
                        HeaderSize.LARGE -> 5.5.dp
                    }
                )
                .heightIn(min = 29.dp)
                .constrainAs(left) {
                    // Centres the title or logo vertically in the layout, whose height follows the
                    // taller of the two children.
                    linkTo(top = parent.top, bottom = parent.bottom)
                    // Bias 0 pushes the content against the start edge within the span from the
                    // parent start to the start of the button row.
                    linkTo(start = parent.start, end = right.start, bias = 0f)
                }

            if (isWithLogo) {
                // Same precedence as in CHeaderSpace: the logo replaces the title, and a null
                // logoContent draws nothing. The logo here is capped at 179.2dp by 32dp.
                logoContent?.invoke(leftModifier.sizeIn(maxWidth = 179.2.dp, maxHeight = 32.dp))
            } else if (titleLabel != null) {
                Text(
                    text = titleLabel,
                    modifier = leftModifier,
                    maxLines = 2,
                    style = when (size) {
                        // Smaller headers use smaller heading styles, recoloured with titleColor.
                        HeaderSize.SMALL -> TextStyles.mobileHeading3
                        HeaderSize.MEDIUM -> TextStyles.mobileHeading2
                        HeaderSize.LARGE -> TextStyles.mobileHeading1
                    }.copy(color = colorsBundle.titleColor)
                )
            }

            // The button row is pinned to the top end, not centred like the left content.
            Row(
                modifier = Modifier.constrainAs(right) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            ) {
                // The 8dp gap goes only after the first button when both are shown, so a single
                // button carries no trailing space.
                if (firstButtonContent != null && secondButtonContent != null) {
                    firstButtonContent(Modifier.padding(end = 8.dp))
                    secondButtonContent(Modifier)
                } else if (firstButtonContent != null) {
                    firstButtonContent(Modifier)
                } else if (secondButtonContent != null) {
                    secondButtonContent(Modifier)
                }
            }
        }
    }
}
