/*
 * Builds Compose buttons: a one-line text link with a trailing inline icon, three rounded Material
 * buttons, a radio toggle, and four internal helpers that each run a click lambda. Each rounded
 * button remembers its own MutableInteractionSource and hands it to the Material Button. It reads
 * back the pressed and focused state, so each recomposition asks the ButtonColorsBundle for colors
 * that match the current interaction. Ripples are switched off by providing a null
 * LocalRippleConfiguration. Flag and enum parameters then pick height, padding, border, text style
 * and icon size, and no state is shared between calls.
 */
@file:OptIn(ExperimentalMaterialApi::class)
@file:JvmName("ButtonExtKt")

package it.mediaset.rtiuikitnews.view.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconToggleButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * Draws the label and icon as a single Text. The icon is an inline placeholder at the end of the
 * annotated string, so maxLines = 1 keeps both on one line. When selected, both take darkColor and
 * an underline is painted behind the text.
 */
@Composable
fun CLinkButton(
    modifier: Modifier = Modifier,
    label: String,
    size: LinkSize,
    selected: Boolean = false,
    color: Color = Colors.primaryDefault,
    darkColor: Color = Colors.primaryDark,
    @DrawableRes icon: Int = R.drawable.chevron_right,
    onClick: () -> Unit
) {
    // Measured pixel size of the whole Text, icon included. It starts null and is set once, from
    // the first layout with a non-zero width, so later size changes do not update it.
    var linkSize by remember { mutableStateOf<IntSize?>(null) }
    // The same LinkSize also picks the placeholder width, the icon size and the underline cut-off
    // below.
    val style = when (size) {
        LinkSize.SMALL -> TextStyles.labelSmall
        LinkSize.MEDIUM -> TextStyles.labelRegular
        LinkSize.MEDIUM_BOLD -> TextStyles.labelRegularMedium
        LinkSize.BIG -> TextStyles.labelBig
    }

    val annotatedText = buildAnnotatedString {
        withStyle(
            style = style
                .copy(
                    color = if (selected) darkColor else color
                )
                .toSpanStyle()
        ) {
            append(label)
        }
        // Marks the position filled by the inlineContentMap entry stored under the same "icon"
        // key.
        appendInlineContent("icon")
    }
    // The placeholder width equals the icon size plus its 4sp start padding. SMALL reserves 20sp
    // for a 16sp icon, and the other sizes reserve 22sp for an 18sp icon.
    val inlineContentMap = mapOf(
        "icon" to InlineTextContent(
            Placeholder(
                width = if (size == LinkSize.SMALL) 20.sp else 22.sp,
                height = if (size == LinkSize.SMALL) 16.sp else 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) { _ ->
            val iconSize = when (size) {
                LinkSize.SMALL -> 16.sp.toDp()
                LinkSize.MEDIUM, LinkSize.MEDIUM_BOLD, LinkSize.BIG -> 18.sp.toDp()
            }
            // The tint repeats the label's color choice, so icon and text switch to darkColor
            // together when selected.
            Image(
                painter = painterResource(icon),
                contentDescription = "icon",
                modifier = Modifier
                    .padding(start = 4.sp.toDp())
                    .size(iconSize),
                colorFilter = ColorFilter.tint(if (selected) darkColor else color)
            )
        }
    )

    Text(
        text = annotatedText,
        inlineContent = inlineContentMap,
        modifier = modifier
            .clearClickable {
                onClick()
            }
            .onGloballyPositioned { coordinates ->
                if (linkSize == null && coordinates.size.width > 0) {
                    // Because of the null check, this runs only once while the remembered state
                    // lives. A zero-width first pass is skipped.
                    linkSize = IntSize(coordinates.size.width, coordinates.size.height)
                }
            }
            .drawBehind {
                // Underline below the label, stopping before the trailing icon
                if (selected) {
                    // The line sits at y = measured height, the bottom edge of the Text. Before a
                    // size has been recorded, it falls back to 0, the top edge.
                    val strokeWidth = 2.dp.toPx()
                    val lineY = linkSize?.height?.toFloat() ?: 0f
                    // Ends the line before the icon by subtracting 20dp (SMALL) or 22dp (others)
                    // from the measured width, the same numbers as the placeholder widths.
                    // Example: width 200px at density 2 with MEDIUM gives 200 - 44 = 156px. With
                    // no size yet, the end is 0, so the line has no length.
                    val lineEndX = linkSize?.let {
                        val iconWidth = when (size) {
                            LinkSize.SMALL -> 20
                            LinkSize.MEDIUM, LinkSize.MEDIUM_BOLD, LinkSize.BIG -> 22
                        }
                        it.width.toFloat() - iconWidth.dp.toPx()
                    } ?: 0f
                    drawLine(
                        color = darkColor,
                        start = Offset(0f, lineY),
                        end = Offset(lineEndX, lineY),
                        strokeWidth = strokeWidth
                    )
                }
            },
        maxLines = 1
    )
}

/**
 * The Material Button is enabled by loading. The local enabled value, focused or iconOnly, only
 * selects colors and whether the border is drawn.
 */
@Composable
fun CPrimaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    selected: Boolean,
    iconOnly: Boolean = false,
    dimension: PrimaryButtonDimension = PrimaryButtonDimension.MEDIUM,
    loading: Boolean = true,
    colors: ButtonColorsBundle = PrimaryButtonDefaultColors.NORMAL.colorsBundle,
    @DrawableRes icon: Int = R.drawable.chevron_right,
    onClick: () -> Unit
) {
    // Passed to the Button below, so the pressed and focus states come from that Button's own
    // interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()

    // This flag feeds the color getters and the border choice, not the Button's enabled parameter.
    val enabled = isFocused || iconOnly

    // Inside this provider no ripple is drawn, so presses show only through the color changes.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // This value is used as a minimum height, or as both sides of a square.
        val height = when (dimension) {
            PrimaryButtonDimension.X_SMALL -> 32.dp
            PrimaryButtonDimension.SMALL -> 40.dp
            PrimaryButtonDimension.MEDIUM -> 48.dp
        }

        // A selected button with null or blank text becomes an icon-only square, for example
        // exactly 40 by 40dp for SMALL. Otherwise the height may grow past the minimum and the
        // width follows the content.
        val internalModifier = if (selected && (text.isNullOrBlank())) {
            modifier.size(height)
        } else {
            modifier.heightIn(min = height)
        }

        val shape = RoundedCornerShape(32.dp)
        // All five elevation states are 0dp, so the button stays flat whether pressed, focused or
        // hovered.
        val elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        // Enabled colors are recomputed from the current press and local enabled state. Button
        // switches to the disabled pair when loading is false.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colors.getEnabledBackgroundColor(isPressed, enabled),
            contentColor = colors.getEnabledContentColor(isPressed, enabled),
            disabledBackgroundColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor
        )
        // The border is drawn only when both local enabled and loading are true.
        val buttonBorder = if (!enabled || !loading) {
            null
        } else {
            BorderStroke(
                width = 2.dp,
                color = colors.focusedBorderColor
            )
        }

        // Selected buttons drop vertical padding, so the icon and the minimum height set the
        // height.
        val verticalPadding = if (selected) 0.dp else 14.dp
        // Horizontal padding applies only with non-blank text. Example: MEDIUM, selected, text
        // "Play" gives start 24dp, end 16dp, top and bottom 0dp. Unselected, the end becomes 24dp
        // and the vertical padding 14dp.
        val startPadding = if (!text.isNullOrBlank()) {
            when (dimension) {
                PrimaryButtonDimension.X_SMALL, PrimaryButtonDimension.SMALL -> 20.dp
                PrimaryButtonDimension.MEDIUM -> 24.dp
            }
        } else {
            0.dp
        }
        val endPadding = if (!text.isNullOrBlank()) {
            if (selected) {
                when (dimension) {
                    PrimaryButtonDimension.X_SMALL, PrimaryButtonDimension.SMALL -> 12.dp
                    PrimaryButtonDimension.MEDIUM -> 16.dp
                }
            } else {
                when (dimension) {
                    PrimaryButtonDimension.X_SMALL, PrimaryButtonDimension.SMALL -> 20.dp
                    PrimaryButtonDimension.MEDIUM -> 24.dp
                }
            }
        } else {
            0.dp
        }

        Button(
            onClick = {
                onClick()
            },
            modifier = internalModifier,
            enabled = loading,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = buttonBorder,
            colors = buttonColors,
            contentPadding = PaddingValues(
                start = startPadding,
                top = verticalPadding,
                end = endPadding,
                bottom = verticalPadding
            )
        ) {
            val textStyle = when (dimension) {
                PrimaryButtonDimension.X_SMALL, PrimaryButtonDimension.SMALL -> TextStyles.buttonSmallMedium
                PrimaryButtonDimension.MEDIUM -> TextStyles.buttonRegular
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is a null check, not a blank check. An empty string still renders an empty
                // Text and, when selected, the 8dp Spacer, while the padding above treats it as no
                // text.
                if (text != null) {
                    Text(
                        text = text.uppercase(),
                        maxLines = 1,
                        style = textStyle.copy(color = colors.getContentColor(loading, isPressed, enabled))
                    )
                }

                if (text != null && selected) {
                    Spacer(Modifier.width(8.dp))
                }

                if (selected) {
                    // X_SMALL always gets 16dp. SMALL gets 18dp with text and 20dp without. MEDIUM
                    // gets 20dp with text, and 24dp without through the else branch.
                    val iconSize = when {
                        text != null && dimension == PrimaryButtonDimension.X_SMALL ||
                            text == null && dimension == PrimaryButtonDimension.X_SMALL -> 16.dp
                        text != null && dimension == PrimaryButtonDimension.SMALL -> 18.dp
                        text == null && dimension == PrimaryButtonDimension.SMALL ||
                            text != null && dimension == PrimaryButtonDimension.MEDIUM -> 20.dp
                        else -> 24.dp
                    }
                    // contentDescription falls back to an empty string when there is no text.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = text ?: "",
                        modifier = Modifier.size(iconSize),
                        colorFilter = ColorFilter.tint(colors.getIconColor(loading, isPressed, enabled))
                    )
                }

            }
        }
    }
}

/**
 * Radio toggle drawn by swapping two drawables; the selection state belongs to the caller.
 */
@Composable
fun CRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The new checked value is ignored. onClick fires on each toggle, and the caller must flip
    // selected for the image to change.
    IconToggleButton(
        checked = selected,
        onCheckedChange = {
            onClick()
        },
        modifier = modifier,
        content = {
            Image(painter = painterResource(if (selected) R.drawable.radio_selected else R.drawable.radio_unselected), contentDescription = null)
        },
    )
}

/**
 * Rounded button that always has a border. loading picks the smaller variant, and compact is both
 * the Material Button's enabled flag and the first argument to the color getters.
 */
@Composable
fun CSecondaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    selected: Boolean,
    iconOnly: Boolean = false,
    loading: Boolean = false,
    compact: Boolean = true,
    colors: ButtonColorsBundle = SecondaryButtonDefaultColors.NORMAL.colorsBundle,
    @DrawableRes icon: Int = R.drawable.chevron_right,
    onClick: () -> Unit
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()

    // As in the primary button, this flag selects colors and the border, not whether Button
    // accepts clicks.
    val enabled = isFocused || iconOnly

    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // loading gives the 40dp variant, otherwise 48dp, used as a square side or a minimum
        // height as in the primary button.
        val buttonHeight = if (loading) 40.dp else 48.dp
        val internalModifier = if (selected && (text.isNullOrBlank())) {
            modifier.size(buttonHeight)
        } else {
            modifier
                .heightIn(min = buttonHeight)
        }
        val shape = RoundedCornerShape(32.dp)
        val elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colors.getEnabledBackgroundColor(isPressed, enabled),
            contentColor = colors.getEnabledContentColor(isPressed, enabled),
            disabledBackgroundColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor
        )
        // A border is always drawn. It is 3dp in the focused border color when local enabled and
        // compact are both true. Otherwise it is 2dp in the same color as the label.
        val buttonBorder = if (enabled && compact) {
            BorderStroke(
                width = 3.dp,
                color = colors.focusedBorderColor
            )
        } else {
            BorderStroke(
                width = 2.dp,
                color = colors.getContentColor(compact, isPressed, enabled)
            )
        }

        val verticalPadding = if (selected) 0.dp else 14.dp
        val startPadding = if (!text.isNullOrBlank()) {
            if (loading) 20.dp else 24.dp
        } else {
            0.dp
        }
        // Same rule as the primary button, with loading in place of dimension. Example: text
        // present, selected and loading gives start 20dp and end 12dp. Neither selected nor
        // loading gives 24dp on both sides.
        val endPadding = if (!text.isNullOrBlank()) {
            if (selected) {
                if (loading) 12.dp else 16.dp
            } else if (loading) {
                20.dp
            } else {
                24.dp
            }
        } else {
            0.dp
        }

        // compact decides whether the Button accepts clicks and whether Button uses the enabled or
        // disabled color pair.
        Button(
            onClick = {
                onClick()
            },
            modifier = internalModifier,
            enabled = compact,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = buttonBorder,
            colors = buttonColors,
            contentPadding = PaddingValues(
                start = startPadding,
                top = verticalPadding,
                end = endPadding,
                bottom = verticalPadding
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (text != null) {
                    Text(
                        text = text.uppercase(),
                        maxLines = 1,
                        style = when (loading) {
                            true -> TextStyles.buttonSmall
                            false -> TextStyles.buttonRegular
                        }.copy(color = colors.getContentColor(compact, isPressed, enabled))
                    )
                }

                if (text != null && selected) {
                    Spacer(Modifier.width(8.dp))
                }

                if (selected) {
                    // Text with loading gets 18dp. Text without loading, or no text with loading,
                    // gets 20dp. No text and no loading gets 24dp.
                    val iconSize = when {
                        text != null && loading -> 18.dp
                        text != null && !loading || text == null && loading -> 20.dp
                        else -> 24.dp
                    }
                    Image(
                        painter = painterResource(icon),
                        contentDescription = text ?: "",
                        modifier = Modifier.size(iconSize),
                        colorFilter = ColorFilter.tint(colors.getIconColor(compact, isPressed, enabled))
                    )
                }
            }
        }
    }

}

/**
 * Pill button with the label on the left and the icon inside a filled circle on the right. enabled
 * chooses the smaller sizes, and loading is passed as the Material Button's enabled flag.
 */
@Composable
fun CTertiaryButton(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean = false,
    enabled: Boolean = false,
    loading: Boolean = true,
    colors: ButtonColorsBundle = TertiaryButtonDefaultColors.NORMAL.colorsBundle,
    @DrawableRes icon: Int = R.drawable.chevron_right,
    onClick: () -> Unit
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Focus or selection marks the button as highlighted for the color lookups and the border.
    val iconOnly = isFocused || selected

    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // This is only a minimum, and the content decides the real height. When enabled, the 40dp
        // circle, its 2dp top and bottom padding and the 4dp top and bottom content padding give
        // 52dp. Otherwise, 44 + 4 + 8 gives 56dp.
        val buttonHeight = if (enabled) 48.dp else 52.dp
        val internalModifier = modifier
            .heightIn(min = buttonHeight)
        val shape = RoundedCornerShape(40.dp)
        val elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colors.getEnabledBackgroundColor(isPressed, iconOnly),
            contentColor = colors.getEnabledBackgroundColor(isPressed, iconOnly),
            disabledBackgroundColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor
        )
        // The border appears only when the button is highlighted and loading is true.
        val buttonBorder = if (!iconOnly || !loading) {
            null
        } else {
            BorderStroke(
                width = 2.dp,
                color = colors.focusedBorderColor
            )
        }

        // Content padding is 32dp at the start but 4dp elsewhere, so the circle sits close to the
        // right, top and bottom edges of the pill.
        Button(
            onClick = {
                onClick()
            },
            modifier = internalModifier,
            enabled = loading,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = buttonBorder,
            colors = buttonColors,
            contentPadding = PaddingValues(start = 32.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)

        ) {
            // Arrangement.End pushes the label and circle to the right when the button is wider
            // than its content.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label.uppercase(),
                    maxLines = 1,
                    style = when (enabled) {
                        true -> TextStyles.buttonRegular
                        false -> TextStyles.buttonBig
                    }.copy(color = colors.getContentColor(loading, isPressed, iconOnly))
                )

                // The gap shrinks with the smaller variant: 12dp when enabled, 16dp otherwise.
                Spacer(Modifier.width(if (enabled) 12.dp else 16.dp))

                // Round background behind the icon
                Box(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .padding(end = 2.dp)
                        .size(
                            if (enabled) 40.dp else 44.dp
                        )
                        .background(
                            colors.getContentColor(loading, isPressed, iconOnly),
                            RoundedCornerShape(32.dp)
                        )
                ) {
                    // The icon is centered in the circle: 20dp inside 40dp when enabled, 24dp
                    // inside 44dp otherwise. The circle takes the content color and the icon takes
                    // the icon color.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = label,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(
                                if (enabled) 20.dp else 24.dp
                            ),
                        colorFilter = ColorFilter.tint(
                            colors.getIconColor(loading, isPressed, iconOnly)
                        )

                    )
                }
            }
        }
    }

}

// The buttons' click lambdas in named form, as the compiled lambdas (ButtonActionDispatcher) call them.
@JvmName("invokeTertiaryClick") internal fun buttonInvokeTertiaryClick(action: () -> Unit): Any = action()
/**
 * Each helper runs the given action and returns its result, which is Unit, typed as Any. JvmName
 * fixes the JVM method name the helper is reached by.
 */
@JvmName("invokeSecondaryClick") internal fun buttonInvokeSecondaryClick(action: () -> Unit): Any = action()
@JvmName("invokePrimaryClick") internal fun buttonInvokePrimaryClick(action: () -> Unit): Any = action()
@JvmName("invokeLinkClick") internal fun buttonInvokeLinkClick(action: () -> Unit): Any = action()
