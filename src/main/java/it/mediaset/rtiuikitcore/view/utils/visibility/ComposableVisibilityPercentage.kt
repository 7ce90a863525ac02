package it.mediaset.rtiuikitcore.view.utils.visibility

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import it.mediaset.rtiuikitcore.utils.History
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps a Float with no range check; values outside 0..1 or 0..100 are not rejected.
 */
@JvmInline
value class ComposableVisibilityPercentage(val percentage: Float)

@Composable
fun rememberVisibilityPercentageState(
    orientation: ComposableVisibilityOrientation = ComposableVisibilityOrientation.VERTICAL,
): VisibilityPercentageState {
    // Orientation is read only on first composition. A different argument later keeps the original
    // state.
    return remember { VisibilityPercentageState(orientation) }
}

private fun visibilityPercentage(
    coordinates: LayoutCoordinates,
    view: View,
    orientation: ComposableVisibilityOrientation,
): Float {
    // Reports 0 when the node is detached or when the host view or any ancestor is not VISIBLE.
    if (coordinates.isAttached && view.isVisibleRecursive()) {
        // Part of the hosting view that is actually visible on screen.
        val visibleRect = android.graphics.Rect()
        // Returns false when the host view is entirely clipped off screen, which falls through to
        // 0.
        if (view.getGlobalVisibleRect(visibleRect)) {
            val composableBounds = coordinates.boundsInWindow()
            // Compose Rect.intersect yields negative height or width when the rects don't overlap.
            // For example, bounds 0..100 against visible 150..300 give top 150 and bottom 100, so
            // the height is -50.
            val overlap = composableBounds.intersect(visibleRect.toComposeRect())

            val height = overlap.height
            if (height < 0f) return 0f

            val width = overlap.width
            if (width < 0f) return 0f

            return when (orientation) {
                // This is the visible fraction along one axis. A composable 200 tall with 50 px
                // visible gives 0.25.
                ComposableVisibilityOrientation.VERTICAL -> height.coerceAtLeast(0f) / composableBounds.height
                ComposableVisibilityOrientation.HORIZONTAL -> width.coerceAtLeast(0f) / composableBounds.width
                ComposableVisibilityOrientation.ANY -> {
                    val composableBoundsArea = composableBounds.area()
                    // The guard keeps a zero-area composable from dividing by zero and reports it
                    // as 0.
                    if (composableBoundsArea > 0) overlap.area() / composableBoundsArea else 0f
                }
            }
        }
    }
    return 0f
}

private fun Rect.area() = height.coerceAtLeast(0f) * width.coerceAtLeast(0f)

/**
 * The walk ends at the first parent that isn't a View, such as the root, and treats that parent as
 * visible.
 */
private fun View.isVisibleRecursive(): Boolean = if (visibility == View.VISIBLE) {
    (parent as? View)?.isVisibleRecursive() ?: true
} else false

fun Modifier.visibilityPercentageTracker(visibilityPercentage: VisibilityPercentageState): Modifier =
    composed { composedVisibilityPercentage(visibilityPercentage, this) }

/**
 * Log text of an orientation change seen by [visibilityPercentageTracker].
 */
fun orientationChangeMessage(coordinatesState: MutableState<LayoutCoordinates?>): String =
    "on orientation change ${coordinatesState.value}"

/**
 * Log text of a positioning seen by [visibilityPercentageTracker].
 */
fun globallyPositionedMessage(coordinates: LayoutCoordinates): String = "on globally positioned $coordinates"

/**
 * The composed body of [visibilityPercentageTracker].
 */
@Composable
fun composedVisibilityPercentage(visibilityPercentage: VisibilityPercentageState, modifier: Modifier): Modifier = with(modifier) {
    val view = LocalView.current
    val configuration = LocalConfiguration.current
    val coordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Recomputes from the last stored coordinates when the screen orientation changes. It does
    // nothing before the first positioning.
    LaunchedEffect(configuration.orientation) {
        filteredLog("visibilityPercentageTracker") { orientationChangeMessage(coordinatesState) }
        coordinatesState.value?.let {
            visibilityPercentage.setVisibilityPercentage(
                ComposableVisibilityPercentage(visibilityPercentage(it, view, visibilityPercentage.orientation))
            )
        }
    }

    onGloballyPositioned { coordinates ->
        filteredLog("visibilityPercentageTracker") { globallyPositionedMessage(coordinates) }
        // Kept so the orientation effect can recompute without waiting for a new layout pass.
        coordinatesState.value = coordinates
        visibilityPercentage.setVisibilityPercentage(
            ComposableVisibilityPercentage(visibilityPercentage(coordinates, view, visibilityPercentage.orientation))
        )
    }
}

/**
 * Creates a flow that emits values based on the visibility history of [ComposableVisibilityPercentage] values.
 *
 * Each history entry is mapped as follows:
 * - `APPEARING`: If the current value is on screen and the previous one was off screen (or missing).
 * - `DISAPPEARING`: If the current value is off screen and the previous one was on screen.
 * - `ON_SCREEN`: Otherwise, if the current value is on screen.
 * - `OFF_SCREEN`: In any other case.
 *
 * @param threshold The minimum percentage of visibility to consider an item "on screen".
 * @return A [Flow] emitting [AppearingState] based on the visibility history.
 */
fun Flow<History<ComposableVisibilityPercentage>>.asAppearingState(threshold: Float): Flow<AppearingState> {
    return map { history ->
        when {
            // Transitions are checked before the steady states, so a crossing always reports
            // APPEARING or DISAPPEARING.
            history.isAppearing(threshold) -> AppearingState.APPEARING
            history.isDisappearing(threshold) -> AppearingState.DISAPPEARING
            history.current.isOnScreen(threshold) -> AppearingState.ON_SCREEN
            else -> AppearingState.OFF_SCREEN
        }
    }
}

fun History<ComposableVisibilityPercentage>.isAppearing(threshold: Float): Boolean {
    return current.isOnScreen(threshold) && previous.isOffScreen(threshold)
}

fun History<ComposableVisibilityPercentage>.isDisappearing(threshold: Float): Boolean {
    return current.isOffScreen(threshold) && previous.isOnScreen(threshold)
}

/**
 * A null value counts as off screen, so a history with no previous entry can report APPEARING.
 */
fun ComposableVisibilityPercentage?.isOffScreen(threshold: Float): Boolean {
    return this == null || percentage < threshold
}

/**
 * The threshold is inclusive. With a threshold of 0.5, a value of exactly 0.5 is on screen.
 */
fun ComposableVisibilityPercentage?.isOnScreen(threshold: Float): Boolean {
    return this != null && percentage >= threshold
}
