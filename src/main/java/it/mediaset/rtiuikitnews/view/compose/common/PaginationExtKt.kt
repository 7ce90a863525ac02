/*
 * Draws a pill-shaped pagination button whose label and chevron icon are laid out as one
 * single-line annotated text. The enabled flag mirrors the layout. When true, a left chevron is
 * placed before the label; when false, a right chevron follows it. The content padding, the icon's
 * inner spacing and the chosen drawable all flip with the flag. One colour bundle sets the
 * background and tints both text and icon.
 */
@file:JvmName("PaginationExtKt")

package it.mediaset.rtiuikitnews.view.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * Ripple is turned off through the composition local, and every elevation state is zero, so the
 * button stays flat when pressed. Here enabled only decides the icon side, the icon drawable and
 * the padding.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CPaginationButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean,
    @DrawableRes leftIcon: Int = R.drawable.chevron_left,
    @DrawableRes rightIcon: Int = R.drawable.chevron_right,
    colors: PaginationButtonColorsBundle = PaginationButtonDefaultColors.NORMAL.colorsBundle,
    onClick: () -> Unit
) {
    // No ripple on the pagination button
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // Used as the 8 dp top and bottom content padding.
        val defaultXHorizontalSpacing = 8.dp

        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colors.backgroundColor,
            contentColor = colors.contentColor
        )
        // The side that holds the chevron gets the smaller padding. Enabled gives 10 dp start and
        // 16 dp end; disabled gives 16 dp start and 10 dp end.
        val startPadding = if (enabled) 10.dp else 16.dp
        val endPadding = if (enabled) 16.dp else 10.dp
        Button(
            shape = RoundedCornerShape(32),
            modifier = modifier,
            onClick = onClick,
            colors = buttonColors,
            contentPadding = PaddingValues(
                start = startPadding,
                top = defaultXHorizontalSpacing,
                end = endPadding,
                bottom = defaultXHorizontalSpacing
            ),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        ) {
            // Links the placeholder added by appendInlineContent to its entry in the inlineContent
            // map. Both must use the same string, or no icon is drawn in that slot.
            val chevronIconKey = "icon"
            val labelStyle = TextStyles.labelRegular.copy(
                color = colors.contentColor,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.7.sp
            )
            // Gap between chevron and label, added inside the icon's placeholder on the side
            // facing the label.
            val sideSpacing = 4.sp
            Text(
                text = buildAnnotatedString {
                    if (enabled) {
                        // Add Icon leading
                        appendInlineContent(chevronIconKey)
                    }
                    // Only the label is styled bold with the content colour, while the inline icon
                    // slot stays outside this span.
                    withStyle(style = labelStyle.toSpanStyle()) {
                        append(label)
                    }
                    if (!enabled) {
                        // Add Icon trailing
                        appendInlineContent(chevronIconKey)
                    }

                },
                maxLines = 1,
                inlineContent = mapOf(
                    Pair(
                        chevronIconKey,
                        InlineTextContent(
                            Placeholder(
                                width = 22.sp,
                                height = 18.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                            )
                        ) {
                            // The 22 sp placeholder width is the 18 sp icon plus the 4 sp side
                            // spacing, so the padded icon fills it exactly. For example, enabled
                            // gives 0 start and 4 sp end, leaving the gap before the label that
                            // follows.
                            val iconDimension = 18.sp
                            val startSpacing = if (enabled) 0.sp else sideSpacing
                            val endSpacing = if (enabled) sideSpacing else 0.sp
                            val iconModifier = Modifier
                                .padding(
                                    start = startSpacing.toDp(),
                                    top = 0.dp,
                                    end = endSpacing.toDp(),
                                    bottom = 0.dp
                                )
                                .size(iconDimension.toDp())
                            // Enabled shows the left chevron and disabled the right one, matching
                            // its leading or trailing position. The label doubles as the image's
                            // content description.
                            val chevronIcon = if (enabled) leftIcon else rightIcon
                            Image(
                                painter = painterResource(id = chevronIcon),
                                contentDescription = label,
                                colorFilter = ColorFilter.tint(colors.contentColor),
                                modifier = iconModifier
                            )
                        }
                    )
                )
            )
        }
    }
}
