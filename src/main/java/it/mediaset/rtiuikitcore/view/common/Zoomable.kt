/*
 * Adds pinch, pan and double-tap zoom to any composable. ZoomState keeps scale and offsets in
 * Animatables. Modifier.zoomable feeds the layout size and pointer gestures into that state and
 * draws the result through graphicsLayer. The pan bounds come from the layout size and the current
 * scale, so the size must be known before offsets can move.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Scale and pan of one zoomable image. The scale stays between 1 and maxScale, and the offset is
 * bounded so the scaled content never leaves its layout box.
 */
@Stable
class ZoomState(private val maxScale: Float = 5f) {
    /**
     * Animatables let gestures snap the values and let reset animate them. Their values are
     * observable, so the graphicsLayer redraws when they change.
     */
    private val _scale = Animatable(1f)
    private val _offsetX = Animatable(0f)
    private val _offsetY = Animatable(0f)
    /**
     * Zero until the first onSizeChanged, which keeps both offset bounds at 0 until then.
     */
    private var layoutSize: IntSize = IntSize.Zero

    val scale: Float get() = _scale.value
    val offsetX: Float get() = _offsetX.value
    val offsetY: Float get() = _offsetY.value
    val isZoomed: Boolean get() = _scale.value > 1f

    internal fun setLayoutSize(size: IntSize) {
        layoutSize = size
        updateBounds()
    }

    private fun updateBounds() {
        // The bound is half of the extra size. Width 1000 at scale 2 allows ±500 px. At scale 1
        // the bound is 0, which pins the offset.
        val boundX = (layoutSize.width * (_scale.value - 1f) / 2f).coerceAtLeast(0f)
        val boundY = (layoutSize.height * (_scale.value - 1f) / 2f).coerceAtLeast(0f)
        _offsetX.updateBounds(-boundX, boundX)
        _offsetY.updateBounds(-boundY, boundY)
    }

    /** Applies one transform step: zoom around the centroid, then the pan. */
    suspend fun applyGesture(pan: Offset, zoom: Float, position: Offset) = coroutineScope {
        // The scale is clamped first, so a pinch past maxScale or below 1 stops at that limit.
        val newScale = (_scale.value * zoom).coerceIn(1f, maxScale)
        val center = Offset(layoutSize.width / 2f, layoutSize.height / 2f)
        val scaleRatio = newScale / _scale.value
        // The pointer input sits inside graphicsLayer, so position and pan arrive in unscaled
        // content coordinates. Multiplying by the scale and adding the offset gives the point's
        // distance from the centre on screen.
        val fromCenter = (position - center) * _scale.value + Offset(_offsetX.value, _offsetY.value)
        // Keeps that point fixed under the fingers. From scale 1 to 2, with zero offset and a
        // centroid 100 px right of centre, the offset becomes -100, so the point lands at 200 -
        // 100 = 100 again.
        val newOffset = Offset(
            _offsetX.value * scaleRatio + fromCenter.x * (1 - scaleRatio) + pan.x * newScale,
            _offsetY.value * scaleRatio + fromCenter.y * (1 - scaleRatio) + pan.y * newScale
        )
        // The scale is snapped and the bounds updated before the offsets, so the offset snaps are
        // clamped to the new scale's range.
        _scale.snapTo(newScale)
        updateBounds()
        launch { _offsetX.snapTo(newOffset.x) }
        launch { _offsetY.snapTo(newOffset.y) }
    }

    /** Double tap: back to 1x when zoomed, otherwise zoom to 2.5x (capped) on the tapped point. */
    suspend fun toggleZoom(position: Offset) {
        // The factor is relative to the current scale. With maxScale 2, the 2.5 target becomes 2.
        if (isZoomed) reset() else applyGesture(Offset.Zero, 2.5f.coerceAtMost(maxScale) / _scale.value, position)
    }

    /** Animates back to scale 1 with no offset. */
    suspend fun reset() = coroutineScope {
        launch { _scale.animateTo(1f) }
        launch { _offsetX.animateTo(0f) }
        launch { _offsetY.animateTo(0f) }
    }
}

/** A [ZoomState] kept across recompositions. */
@Composable
fun rememberZoomState(maxScale: Float = 5f): ZoomState = remember { ZoomState(maxScale) }

/**
 * Pinch, pan and double-tap zoom driven by [zoomState]. Panning at scale 1 is ignored, so a pager
 * around the image keeps its swipe.
 */
fun Modifier.zoomable(zoomState: ZoomState): Modifier = this
    .onSizeChanged { zoomState.setLayoutSize(it) }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offsetX
        translationY = zoomState.offsetY
    }
    .pointerInput(zoomState) {
        coroutineScope {
            launch {
                // onDoubleTap is not a suspend callback, so the suspending toggle is launched in
                // the surrounding scope.
                detectTapGestures(onDoubleTap = { position ->
                    launch { zoomState.toggleZoom(position) }
                })
            }
            launch {
                awaitEachGesture {
                    var moved = Offset.Zero
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent()
                        val zoom = event.calculateZoom()
                        val pan = event.calculatePan()
                        moved += pan
                        // a zoomed image pans once past the touch slop, so a double tap's small moves stay its own
                        if (zoom != 1f || zoomState.isZoomed && pan != Offset.Zero && moved.getDistance() > viewConfiguration.touchSlop) {
                            val centroid = event.calculateCentroid(useCurrent = false)
                            launch { zoomState.applyGesture(pan, zoom, centroid) }
                            event.changes.forEach { if (it.positionChanged()) it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                }
            }
        }
    }
