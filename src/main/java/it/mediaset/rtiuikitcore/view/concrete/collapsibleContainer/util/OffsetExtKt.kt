/*
 * Extends Compose's Offset with a straight-line distance helper whose result is never negative and
 * is in the offsets' own units.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.util

import androidx.annotation.FloatRange
import androidx.compose.ui.geometry.Offset
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Find the euclid distance between two points
 */
@FloatRange(from = 0.0)
fun Offset.getDistanceFrom(otherOffset: Offset): Float {
    val xDistance = otherOffset.x - this.x
    val yDistance = otherOffset.y - this.y
    // For example, (0,0) to (3,4) gives sqrt(9+16) = 5.
    return sqrt(xDistance.pow(2) + yDistance.pow(2))
}
