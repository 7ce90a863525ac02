/*
 * Measures the window position of this container's origin after each layout pass, then at draw
 * time hands that position and a threshold to sizeLeftThreshold, whose block records the drawn
 * size and draws the children. The position flows from the onGloballyPositioned callback into a
 * float state that is read during drawing. The size flows from the draw lambda into a DpSize
 * state, which the next composition passes to content. Content therefore gets null until a first
 * draw has stored a size.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection

import it.mediaset.rtiuikitcore.utils.ThresholdDirection
import it.mediaset.rtiuikitcore.utils.sizeLeftThreshold

@Composable
fun AbsoluteSizeThresholdContainer(
    modifier: Modifier,
    threshold: Float,
    direction: ThresholdDirection = ThresholdDirection.Start,
    content: @Composable (DpSize?) -> Unit
) {

    // Keyed on direction, so switching direction creates a fresh state starting at 0, and the two
    // remembered lambdas below, keyed on this object, are rebuilt with it.
    val measuredDirectionSize = remember(direction) { mutableFloatStateOf(0F) }

    val contentSize = remember { mutableStateOf<DpSize?>(null) }

    val measureAndClipModifier = remember(direction, measuredDirectionSize) { GestureHandler(direction, measuredDirectionSize) }

    val modifier = modifier
        .onGloballyPositioned(measureAndClipModifier)
        .drawWithContent(remember(threshold, direction, measuredDirectionSize) {
            ContentDrawFunction(
                direction = direction,
                threshold = threshold,
                contentSizeState = contentSize,
                measuredDirectionSizeState = measuredDirectionSize
            )
        })

    Box(
        modifier,
    ) {
        // Reading the state here means each size stored during drawing recomposes the content with
        // the new value.
        content(contentSize.value)
    }
}

private fun GestureHandler(direction: ThresholdDirection, measuredDirectionSizeState: MutableFloatState) = { layoutCoordinates: LayoutCoordinates ->
    measureDirectionSize(direction, measuredDirectionSizeState, layoutCoordinates)
}

private fun ContentDrawFunction(
    direction: ThresholdDirection,
    threshold: Float,
    contentSizeState: MutableState<DpSize?>,
    measuredDirectionSizeState: MutableFloatState
) = { drawScope: ContentDrawScope ->
    drawThresholdSize(direction, threshold, contentSizeState, measuredDirectionSizeState, drawScope)
}

private fun measureDirectionSize(direction: ThresholdDirection, measuredDirectionSize: MutableFloatState, layoutCoordinates: LayoutCoordinates) {
    // Stores the x of the layout origin for Start and End, and the y for Top and Bottom, as
    // returned by localToWindow on the coordinates.
    measuredDirectionSize.floatValue = when(direction) {
        ThresholdDirection.Start, ThresholdDirection.End -> layoutCoordinates.localToWindow(Offset.Zero).x
        ThresholdDirection.Top,
        ThresholdDirection.Bottom -> layoutCoordinates.localToWindow(Offset.Zero).y
    }
}

private fun drawThresholdSize(
    direction: ThresholdDirection,
    threshold: Float,
    contentSizeState: MutableState<DpSize?>,
    measuredDirectionSizeState: MutableFloatState,
    drawScope: ContentDrawScope
): Unit = drawScope.run {
    val isLtr = layoutDirection == LayoutDirection.Ltr

    when(direction) {
        ThresholdDirection.Start -> {
            if(isLtr) {
                // The measured state is read inside the draw phase, so a new position written by
                // the layout callback invalidates this drawing and runs it again.
                sizeLeftThreshold(threshold, measuredDirectionSizeState.floatValue) {
                    // Sizes are converted with this draw scope's density; for example, a 300 by
                    // 120 px area at density 2 is stored as 150 by 60 dp.
                    contentSizeState.value = DpSize(
                        size.width.toDp(),
                        size.height.toDp()
                    )
                    drawScope.drawContent()
                }
            }
        }
        ThresholdDirection.End,
        ThresholdDirection.Top,
        ThresholdDirection.Bottom -> Unit
    }
}
