/*
 * Shows content on a transparent surface that fills the box, moves it by the state's content
 * offset, and passes drag gestures to the interactor. The offset is animated over 300 ms, unless
 * ignoreXYAnimation is set, in which case the raw offset is used directly. In both cases the
 * interactor is told whether the moved content has reached its target. A remembered screen size is
 * grown from the window and view sizes and sent to the interactor each time it changes.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.compose

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntSize
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerCallbackInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
public fun CollapsibleContainer(
    modifier: Modifier = Modifier,
    state: CollapsibleContainerState,
    ignoreXYAnimation: Boolean,
    interactor: CollapsibleContainerCallbackInteractor,
    content: @Composable BoxScope.(CollapsibleContainerState) -> Unit
) {
    val configuration = LocalConfiguration.current
    val windowScreenSize = LocalWindowInfo.current.containerSize
    val view = LocalView.current

    // Keyed on configuration, so a configuration change resets the size to 0x0 and the effect
    // inside the Box rebuilds it.
    val screenSize = remember(configuration) { mutableStateOf(IntSize(0, 0)) }

    // Runs again only when the size value changes, so the interactor hears each distinct size
    // once, including the first 0x0.
    LaunchedEffect(screenSize.value) {
        interactor.onUpdateScreenSize(screenSize.value)
    }

    // Offsets are floats rounded to whole pixels, so a target of 12.6 animates to 13.
    val x by animateIntAsState(
        targetValue = state.contentOffset.x.roundToInt(),
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )
    )
    val y by animateIntAsState(
        targetValue = state.contentOffset.y.roundToInt(),
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )
    )

    // x and y are keys, so this runs again on every animation frame. Completion is first reset to
    // false, then set true only when both animated values equal the rounded targets.
    LaunchedEffect(x, y, state.contentOffset, ignoreXYAnimation, interactor) {
        if (!ignoreXYAnimation) {
            interactor.setIsContentTranslationCompleted(false)
            val offsetX = state.contentOffset.x.roundToInt()
            val offsetY = state.contentOffset.y.roundToInt()
            // For example, a target y of 120 with the animated y at 118 reports false, and at 120
            // reports true.
            interactor.setIsContentTranslationCompleted(x == offsetX && y == offsetY)
        } else {
            interactor.setIsContentTranslationCompleted(true)
        }
    }
    Box(
        modifier = modifier,
    ) {
        // Grow to the largest of the known size and the view size, bounded by the window size
        LaunchedEffect(windowScreenSize, view, state.orientation, state.screenSize, screenSize.value) {
            // Example: window width 1080, stored width 0, view width 1000 gives max 1000, capped
            // at 1080, so the width is 1000. Taking max with the stored value means the size only
            // grows until the configuration changes.
            val width = (windowScreenSize.width.coerceAtMost(max(screenSize.value.width, view.width)))
            val height = (windowScreenSize.height.coerceAtMost(max(screenSize.value.height, view.height)))
            // Writing the new size restarts this effect, since it is a key, but the next pass
            // computes the same size and the value settles.
            screenSize.value = with(screenSize.value) {
                IntSize(
                    width,
                    height
                )
            }
        }
        Surface(
            modifier =
            Modifier
                .matchParentSize()
                .graphicsLayer {
                    // With animation ignored, the unrounded offset is used, so sub-pixel offsets
                    // pass through.
                    translationX = if (ignoreXYAnimation) state.contentOffset.x else x.toFloat()
                    translationY = if (ignoreXYAnimation) state.contentOffset.y else y.toFloat()
                },
            color = Color.Transparent
        ) {
            Box(
                modifier = Modifier.pointerInput(Unit) {
                    detectDragGestures(
                        onDragStart = { offset ->
                            interactor.onDragActionStart(offset)
                        },
                        onDragEnd = { dragEndAction(interactor) },
                        onDragCancel = { dragEndHandler(interactor) },
                        onDrag = { change, offset ->
                            interactor.onDragActionContinue(change, offset)
                        },
                    )
                }
            ) {
                // Content gets the same state object that drives the offset.
                content(state)
            }
        }
    }
}

/**
 * The end of a drag on [CollapsibleContainer], reported to the interactor.
 */
public fun dragEndAction(interactor: CollapsibleContainerCallbackInteractor) {
    interactor.onDragActionEnd()
}

/**
 * A cancelled drag on [CollapsibleContainer], reported to the interactor as an ordinary drag end.
 */
public fun dragEndHandler(interactor: CollapsibleContainerCallbackInteractor) {
    interactor.onDragActionEnd()
}
