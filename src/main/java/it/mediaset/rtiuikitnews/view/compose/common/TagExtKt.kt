@file:JvmName("TagExtKt")

package it.mediaset.rtiuikitnews.view.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * Implement a tag component according to given params
 * @param modifier [Modifier]
 * @param colorsBundle [TagColorsBundle] Bundle with tag colors to be applied
 * @param label [String] Content of the tag
 * @param leftIconRes [Int] Id resource for left icon
 * @param rightIconRes [Int] Id resource for right icon
 * @param style [TextStyle] Text style to be applied
 * @param dimensionsBundle [TagDimensionsBundle] Dimension to be applied on the view
 * @param onClick [Function0] Callback triggered on click on the component
 */
@Composable
fun CTag(
    modifier: Modifier = Modifier,
    colorsBundle: TagColorsBundle,
    label: String? = null,
    @DrawableRes leftIconRes: Int? = null,
    @DrawableRes rightIconRes: Int? = null,
    style: TextStyle = TextStyles.labelSmallBold,
    dimensionsBundle: TagDimensionsBundle = TagDimensionsBundleDefaults.DEFAULT.dimensionsBundle,
    onClick: (() -> Unit)? = null
) {
    // Order matters: background and click area are applied before the content padding, so the
    // rounded fill and the touch target cover the padded area. A null onClick still leaves the tag
    // clickable, but the click does nothing.
    Box(
        modifier = modifier
            .background(
                brush = colorsBundle.backgroundColor,
                shape = RoundedCornerShape(32.dp)
            )
            .clearClickable { onClick?.invoke() }
            .padding(
                start = dimensionsBundle.startContentPadding,
                top = dimensionsBundle.topContentPadding,
                end = dimensionsBundle.endContentPadding,
                bottom = dimensionsBundle.bottomContentPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        //Draw left icon if it's not null
        leftIconRes?.let { idRes ->
            val painter: Painter = painterResource(id = idRes)
            // Both icons reuse the label as their content description and fall back to an empty
            // string when there is no label.
            Image(
                painter = painter,
                contentDescription = label ?: "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(dimensionsBundle.leftIconSize),
                colorFilter = ColorFilter.tint(colorsBundle.iconColor)
            )
        }
        //Draw the label if it's not null
        if (!label.isNullOrEmpty()) {
            // Icons are drawn as siblings in the same Box, not in a Row, so the label is pushed
            // clear of the left icon by its size plus its end padding. With a 16.dp icon and 4.dp
            // padding the text starts at 20.dp.
            val startPadding: Dp = if(leftIconRes != null)
                (dimensionsBundle.leftIconSize + dimensionsBundle.leftIconEndPadding) else 0.dp
            // Reserves room on the right for the icon at the CenterEnd position so a long label
            // ellipsizes before the icon instead of running under it.
            val endPadding: Dp = if(rightIconRes != null) {
                (dimensionsBundle.rightIconSize + dimensionsBundle.rightIconMinStartPadding)
            } else {
                0.dp
            }
            // Drawn only for a non-empty label, on a single line with an ellipsis. The style's
            // color is replaced by the bundle's content color.
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = startPadding, end = endPadding),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.copy(color = colorsBundle.contentColor),
            )
        }
        //Draw right icon if it's not null
        rightIconRes?.let { idRes ->
            val painter: Painter = painterResource(id = idRes)
            Image(
                painter = painter,
                contentDescription = label ?: "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(dimensionsBundle.rightIconSize),
                colorFilter = ColorFilter.tint(colorsBundle.iconColor)
            )
        }
    }
}

// The tag's click lambda in named form, as the compiled lambdas (ButtonActionDispatcher) call them.
@JvmName("invokeFunction") internal fun tagInvokeFunction(action: () -> Unit): Any = action()
