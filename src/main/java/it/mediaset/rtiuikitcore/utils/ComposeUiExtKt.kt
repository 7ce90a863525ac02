/*
 * Compose helpers: DelayedContent composes its block only once a fixed delay has passed since it
 * entered composition, and the LayoutCoordinates properties give a node's edges in window
 * coordinates.
 */
package it.mediaset.rtiuikitcore.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.delay

@Composable
fun DelayedContent(
    delayMillis: Long,
    block: @Composable () -> Unit
) {
    var visible by remember { mutableStateOf(false) }

    // Keyed on Unit, the delay runs once per entry into composition, so a changed delayMillis does
    // not restart it.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        visible = true
    }

    if (visible) {
        block()
    }
}
val LayoutCoordinates.absoluteXLeft: Float get() {
    return this.localToWindow(Offset.Zero).x
}
val LayoutCoordinates.absoluteXRight: Float get() {
    // Adds the pixel width to the window x of the local origin; an origin at 40 with width 100
    // gives 140.
    return this.localToWindow(Offset.Zero).x + this.size.width
}
val LayoutCoordinates.absoluteYTop: Float get() {
    return this.localToWindow(Offset.Zero).y
}
val LayoutCoordinates.absoluteYBottom: Float get() {
    return this.localToWindow(Offset.Zero).y + this.size.height
}
