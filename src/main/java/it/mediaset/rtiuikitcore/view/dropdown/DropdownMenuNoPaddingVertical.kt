/*
 * Shows a popup menu tied to its anchor and placed by a custom PopupPositionProvider. The provider
 * lines the menu up with the anchor's start edge, shifts it by the pixel offset, keeps it inside
 * the window horizontally, and moves it above the anchor when it would overflow the bottom. Items
 * are rows as wide as the widest item. onMenuPositioned stores the anchor and menu bounds in a
 * state the caller passes in.
 */
package it.mediaset.rtiuikitcore.view.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * A dropdown menu like Material's, but with no vertical padding around its items. It opens under
 * its anchor, moved by offsetX and offsetY, and flips above the anchor when there is no room
 * below.
 */
@Composable
fun DropdownMenuNoPaddingVertical(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // When collapsed nothing is composed, so the popup leaves composition and its remembered
    // state, such as the scroll position, is lost.
    if (!expanded) return
    val density = LocalDensity.current
    // Offsets are converted to pixels at the current density: 8.dp at density 2.0 is 16 px.
    val offset = with(density) { IntOffset(offsetX.roundToPx(), offsetY.roundToPx()) }
    // Keyed on the pixel offset, so a new provider is built only when that offset changes.
    val positionProvider = remember(offset) { NoPaddingMenuPositionProvider(offset) }
    // focusable = true lets the popup receive back presses and outside touches, and both of these
    // call onDismissRequest.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true)
    ) {
        Surface(elevation = 8.dp) {
            // IntrinsicSize.Max makes the column as wide as its widest item, so items that fill
            // the width all share that width; verticalScroll lets a menu taller than the window
            // scroll.
            Column(
                modifier = modifier
                    .width(IntrinsicSize.Max)
                    .verticalScroll(rememberScrollState()),
                content = content
            )
        }
    }
}

/**
 * One clickable row of [DropdownMenuNoPaddingVertical], filling the menu width.
 */
@Composable
fun DropdownMenuCustomItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    // clickable comes before fillMaxWidth and the caller's modifier, so the whole row width takes
    // clicks; with indication = null there is no ripple or pressed highlight.
    Row(
        modifier = Modifier
            .clickable(
                enabled = enabled,
                onClick = onClick,
                interactionSource = interactionSource,
                indication = null
            )
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Records the anchor and menu bounds in [state] once the menu has been placed (the switchboard
 * lambda of the menu calls it).
 */
fun onMenuPositioned(state: MutableState<*>, anchorBounds: IntRect, menuBounds: IntRect) {
    // The state must hold a Pair<IntRect, IntRect>?; the generic part of this cast is erased, so
    // it is not checked at runtime.
    @Suppress("UNCHECKED_CAST")
    (state as? MutableState<Pair<IntRect, IntRect>?>)?.value = anchorBounds to menuBounds
}

/**
 * Computes the menu's top-left corner in pixels from the anchor bounds, the window size and the
 * menu size.
 */
private class NoPaddingMenuPositionProvider(private val offset: IntOffset) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Left to right, the menu's left edge sits at the anchor's left plus offset.x; right to
        // left, the menu's right edge sits at the anchor's right minus offset.x.
        val x = if (layoutDirection == LayoutDirection.Ltr) anchorBounds.left + offset.x
        else anchorBounds.right - popupContentSize.width - offset.x
        // Clamps the menu into the window. coerceAtLeast(0) keeps the range valid when the menu is
        // wider than the window, which pins the menu at 0. With a window of 1080, a menu of 400
        // and x at 900, the maximum is 680, so x becomes 680.
        val clampedX = x.coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        val below = anchorBounds.bottom + offset.y
        // The menu goes below the anchor when it fits, otherwise above it, and never above 0. With
        // an anchor top of 1700 and bottom of 1800, offset.y 0, a menu of 300 and a window of
        // 2000, below would end at 2100, which is past 2000, so y = 1700 - 300 = 1400.
        val y = if (below + popupContentSize.height <= windowSize.height) below
        else (anchorBounds.top - popupContentSize.height - offset.y).coerceAtLeast(0)
        return IntOffset(clampedX, y)
    }
}
