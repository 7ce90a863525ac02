/*
 * Two modifiers hide a component's drawing on one side of a fixed threshold along one axis, with
 * the threshold in window pixels. Each modifier remembers a float state. Its onGloballyPositioned
 * callback writes the component's window x or y origin into that state, and its drawWithContent
 * callback reads it to decide what to draw. clipAbsoluteThreshold clips away only the part of the
 * content that lies past the threshold. goneAbsoluteThreshold draws the whole content or nothing.
 * Start and End map to left and right according to the layout direction. sizeLeftThreshold gives a
 * content lambda a shifted origin and a narrowed size instead of clipping.
 */
package it.mediaset.rtiuikitcore.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun Modifier.clipAbsoluteThreshold(threshold: Float, thresholdDirection: ThresholdDirection = ThresholdDirection.Start): Modifier {
    // The state is keyed only on the direction, so changing the axis resets the stored coordinate
    // to 0 until the next placement callback runs.
    val componentBound = remember(thresholdDirection) { mutableFloatStateOf(0f) }
    return this.then(
        Modifier.onGloballyPositioned { coordinates -> captureClipAbsoluteThresholdBound(thresholdDirection, componentBound, coordinates) }
            .drawWithContent { drawClipAbsoluteThreshold(thresholdDirection, threshold, componentBound, this) }
    )
}

/**
 * Placement callback of [clipAbsoluteThreshold]: keeps the component's window coordinate on the
 * threshold axis.
 */
fun captureClipAbsoluteThresholdBound(thresholdDirection: ThresholdDirection, componentBound: MutableFloatState, coordinates: LayoutCoordinates) {
    componentBound.floatValue = when(thresholdDirection) {
        // localToWindow(Offset.Zero) is the component's top-left corner in window pixels, so the
        // threshold must be given in the same coordinate space.
        ThresholdDirection.Start, ThresholdDirection.End -> coordinates.localToWindow(Offset.Zero).x
        ThresholdDirection.Top, ThresholdDirection.Bottom -> coordinates.localToWindow(Offset.Zero).y
    }
}

/**
 * Draw callback of [clipAbsoluteThreshold].
 */
fun drawClipAbsoluteThreshold(thresholdDirection: ThresholdDirection, threshold: Float, componentBound: MutableFloatState, scope: ContentDrawScope): Unit = with(scope) {
    // In RTL layouts Start and End swap, so Start clips against the right edge instead of the
    // left.
    val direction = layoutDirection == LayoutDirection.Ltr
    when(thresholdDirection) {
        ThresholdDirection.Start -> if (direction) {
            clipLeftThreshold(threshold, componentBound.floatValue) { drawClipAbsoluteThresholdScope(scope, this) }
        } else {
            clipRightThreshold(threshold, componentBound.floatValue) { drawClipAbsoluteThresholdScope(scope, this) }
        }
        ThresholdDirection.End -> if (direction) {
            clipRightThreshold(threshold, componentBound.floatValue) { drawClipAbsoluteThresholdScope(scope, this) }
        } else {
            clipLeftThreshold(threshold, componentBound.floatValue) { drawClipAbsoluteThresholdScope(scope, this) }
        }
        ThresholdDirection.Top -> clipTopThreshold(threshold, componentBound.floatValue) { drawClipAbsoluteThresholdScope(scope, this) }
        ThresholdDirection.Bottom -> clipBottomThreshold(threshold, componentBound.floatValue) { drawClipAbsoluteThresholdScope(scope, this) }
    }
}

/**
 * Content of a clipped draw: the component's own content.
 */
fun drawClipAbsoluteThresholdScope(content: ContentDrawScope, scope: DrawScope) {
    content.drawContent()
}

// Draws nothing when the component lies entirely past the threshold.
fun DrawScope.clipRightThreshold(threshold: Float, componentBound: Float, content: DrawScope.() -> Unit) {
    if (componentBound < threshold) {
        val height = size.height
        // For example, with threshold 300, origin 100 and width 500, clipWidth is min(500, 200) =
        // 200, so only the leftmost 200 pixels are drawn.
        val clipWidth = size.width.coerceAtMost(threshold - componentBound)
        clipRect(0f, 0f, clipWidth, height) {
            content()
        }
    }
}

fun DrawScope.clipLeftThreshold(threshold: Float, componentBound: Float, content: DrawScope.() -> Unit) {
    val height = size.height
    // For example, with threshold 300 and origin 100, clipLeft is 200, and only the region from x
    // = 200 to the full width stays visible; an origin at or past the threshold keeps everything.
    val clipLeft = if (componentBound < threshold) {
        threshold - componentBound
    } else {
        0f
    }
    val clipWidth = size.width
    clipRect(clipLeft, 0f, clipWidth, height) {
        content()
    }
}

fun DrawScope.clipTopThreshold(threshold: Float, componentBound: Float, content: DrawScope.() -> Unit) {
    // This works the same as the left clip on the vertical axis: rows above threshold minus origin
    // are cut off.
    val clipTop = if (componentBound < threshold) {
        threshold - componentBound
    } else {
        0f
    }
    clipRect(0f, clipTop, size.width, size.height) {
        content()
    }
}

// Draws nothing when the component lies entirely past the threshold.
fun DrawScope.clipBottomThreshold(threshold: Float, componentBound: Float, content: DrawScope.() -> Unit) {
    if (componentBound < threshold) {
        // For example, with threshold 800, origin 700 and height 300, clipHeight is min(300, 100)
        // = 100, so only the top 100 pixels remain.
        val clipHeight = size.height.coerceAtMost(threshold - componentBound)
        clipRect(0f, 0f, size.width, clipHeight) {
            content()
        }
    }
}

@Composable
fun Modifier.goneAbsoluteThreshold(threshold: Float, thresholdDirection: ThresholdDirection = ThresholdDirection.Start): Modifier {
    val componentBound = remember(thresholdDirection) { mutableFloatStateOf(0f) }
    return this.then(
        Modifier.onGloballyPositioned { coordinates -> captureGoneAbsoluteThresholdBound(thresholdDirection, componentBound, coordinates) }
            .drawWithContent { drawGoneAbsoluteThreshold(thresholdDirection, threshold, componentBound, this) }
    )
}

/**
 * Placement callback of [goneAbsoluteThreshold].
 */
fun captureGoneAbsoluteThresholdBound(thresholdDirection: ThresholdDirection, componentBound: MutableFloatState, coordinates: LayoutCoordinates) {
    componentBound.floatValue = when(thresholdDirection) {
        ThresholdDirection.Start, ThresholdDirection.End -> coordinates.localToWindow(Offset.Zero).x
        ThresholdDirection.Top, ThresholdDirection.Bottom -> coordinates.localToWindow(Offset.Zero).y
    }
}

/**
 * Draw callback of [goneAbsoluteThreshold].
 */
fun drawGoneAbsoluteThreshold(thresholdDirection: ThresholdDirection, threshold: Float, componentBound: MutableFloatState, scope: ContentDrawScope): Unit = with(scope) {
    val direction = layoutDirection == LayoutDirection.Ltr
    when(thresholdDirection) {
        ThresholdDirection.Start -> if (direction) {
            // Only the origin is compared, so a component straddling the threshold is shown or
            // hidden whole. The comparisons are strict, so an origin exactly on the threshold
            // hides the content in every branch.
            if (componentBound.floatValue > threshold) {
                drawContent()
            }
        } else {
            if (componentBound.floatValue < threshold) {
                drawContent()
            }
        }
        ThresholdDirection.End -> if (direction) {
            if (componentBound.floatValue < threshold) {
                drawContent()
            }
        } else {
            if (componentBound.floatValue > threshold) {
                drawContent()
            }
        }
        ThresholdDirection.Top -> if (componentBound.floatValue > threshold) {
            drawContent()
        }
        ThresholdDirection.Bottom -> if (componentBound.floatValue < threshold) {
            drawContent()
        }
    }
}

fun DrawScope.sizeLeftThreshold(threshold: Float, componentBound: Float, content: DrawScope.(Size) -> Unit) {
    // No clipping is applied here, so the content lambda itself must respect the reduced size it
    // receives.
    if (componentBound < threshold) {
        val clipLeft = threshold - componentBound
        // shift the origin past the threshold and shrink the width accordingly
        translate(clipLeft, 0f) {
            // translate does not change size, so the width is reduced by hand. For example, with
            // width 500, origin 100 and threshold 300, the content is shifted by 200 and receives
            // a width of 300.
            val halfWidth = size.width - clipLeft
            val height = size.height
            content(Size(halfWidth, height))
        }
    } else {
        content(size)
    }
}
