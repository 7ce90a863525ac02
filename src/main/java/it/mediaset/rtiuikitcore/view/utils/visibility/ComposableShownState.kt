/*
 * Tracks whether a composable lies inside its host view and turns a history of those readings into
 * appearance transitions. The shownState modifier hooks global positioning: on each callback,
 * updateVisibility compares the element's window bounds with the host view's bounds and passes the
 * result to the ShownState's setVisibility. The ShownState comes from rememberShownState, which
 * fixes its orientation. Consumers map a flow of History readings through asAppearingState, where
 * a change between on-screen and off-screen beats a steady state.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import it.mediaset.rtiuikitcore.utils.History
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Transitions are tested before the steady case, so previous null with current PARTIALLY_VISIBLE
 * yields APPEARING, not ON_SCREEN; distinctUntilChanged then drops repeated states, so two
 * ON_SCREEN readings in a row emit once.
 */
fun Flow<History<ComposableVisibility?>>.asAppearingState(): Flow<AppearingState> = map { history ->
    when {
        history.isAppearing() -> AppearingState.APPEARING
        history.isDisappearing() -> AppearingState.DISAPPEARING
        history.current.isOnScreen() -> AppearingState.ON_SCREEN
        else -> AppearingState.OFF_SCREEN
    }
}.distinctUntilChanged()

fun History<ComposableVisibility?>.isAppearing(): Boolean =
    current.isOnScreen() && previous.isOffScreen()

fun History<ComposableVisibility?>.isDisappearing(): Boolean =
    current.isOffScreen() && previous.isOnScreen()

/**
 * A null reading counts as off-screen, so when the previous reading is missing, the first
 * on-screen reading registers as APPEARING.
 */
fun ComposableVisibility?.isOffScreen(): Boolean =
    when (this) {
        null, ComposableVisibility.NOT_VISIBLE -> true
        else -> false
    }

fun ComposableVisibility?.isOnScreen(): Boolean =
    when (this) {
        // The when has no else branch, so adding a ComposableVisibility constant will not compile
        // until it is handled here.
        ComposableVisibility.PARTIALLY_VISIBLE, ComposableVisibility.COMPLETELY_VISIBLE -> true
        null, ComposableVisibility.NOT_VISIBLE -> false
    }


/**
 * Compares the element's window-space bounds to the host view's bounds in the window, truncating to
 * whole pixels.
 */
private fun LayoutCoordinates.isVisible(
    view: View,
    orientation: ComposableVisibilityOrientation
): ComposableVisibility {
    // Detached coordinates report NOT_VISIBLE before the view is measured.
    if (!isAttached) {
        return ComposableVisibility.NOT_VISIBLE
    }

    val viewLocationArray = IntArray(2)
    view.getLocationInWindow(viewLocationArray)
    val viewLeft = viewLocationArray[0]
    val viewTop = viewLocationArray[1]
    val viewRight = viewLeft + view.width
    val viewBottom = viewTop + view.height

    // Element's top-left corner in window space, the same space getLocationInWindow uses for the
    // view.
    val coordinates = localToWindow(Offset.Zero)

    val elementSize = size
    // toInt truncates toward zero, e.g. x 10.7 with width 20.5 gives left 10 and right 31.
    val elementLeft = coordinates.x.toInt()
    val elementTop = coordinates.y.toInt()
    val elementRight = (coordinates.x + elementSize.width).toInt()
    val elementBottom = (coordinates.y + elementSize.height).toInt()

    // Strict comparisons: with viewTop 100, an element whose bottom is exactly 100 does not
    // overlap.
    val verticallyOverlapping = elementBottom > viewTop && elementTop < viewBottom
    val horizontallyOverlapping = elementRight > viewLeft && elementLeft < viewRight
    // Equality counts as inside, so an element exactly matching the view's bounds is
    // COMPLETELY_VISIBLE.
    val verticallyIncluded = elementTop >= viewTop && elementBottom <= viewBottom
    val horizontallyIncluded = elementLeft >= viewLeft && elementRight <= viewRight
    return when (orientation) {
        ComposableVisibilityOrientation.VERTICAL -> when {
            !verticallyOverlapping -> ComposableVisibility.NOT_VISIBLE
            verticallyIncluded -> ComposableVisibility.COMPLETELY_VISIBLE
            else -> ComposableVisibility.PARTIALLY_VISIBLE
        }

        ComposableVisibilityOrientation.HORIZONTAL -> when {
            !horizontallyOverlapping -> ComposableVisibility.NOT_VISIBLE
            horizontallyIncluded -> ComposableVisibility.COMPLETELY_VISIBLE
            else -> ComposableVisibility.PARTIALLY_VISIBLE
        }

        // Partial visibility needs overlap on both axes, so an element beside the view does not
        // count as visible.
        ComposableVisibilityOrientation.ANY -> when {
            verticallyIncluded && horizontallyIncluded -> ComposableVisibility.COMPLETELY_VISIBLE
            verticallyOverlapping && horizontallyOverlapping -> ComposableVisibility.PARTIALLY_VISIBLE
            else -> ComposableVisibility.NOT_VISIBLE
        }
    }
}

/**
 * remember has no keys, so only the orientation passed in the first composition is used; later
 * values are ignored.
 */
@Composable
fun rememberShownState(
    orientation: ComposableVisibilityOrientation = ComposableVisibilityOrientation.VERTICAL
): ShownState = remember { ShownState(orientation = orientation) }

/**
 * composed lets each use site read its own LocalView and remember its own callback.
 */
fun Modifier.shownState(state: ShownState) = composed { composedShownState(state, this) }

/**
 * The composed body of [shownState].
 */
@Composable
fun composedShownState(state: ShownState, modifier: Modifier): Modifier {
    val view = LocalView.current
    // Keying the lambda on state and view keeps the same callback across recompositions until
    // either changes.
    return modifier.onGloballyPositioned(
        remember(state, view) {
            { coordinates: LayoutCoordinates -> updateVisibility(state, view, coordinates) }
        }
    )
}

internal fun updateVisibility(state: ShownState, view: View, coordinates: LayoutCoordinates) {
    state.setVisibility(coordinates.isVisible(view, state.orientation))
}
