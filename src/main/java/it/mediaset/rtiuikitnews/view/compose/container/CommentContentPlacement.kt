/*
 * Placement block that hands the placement scope, together with the measurables and placeable map
 * captured at construction, to the measurer's g method.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class CommentContentPlacement(private val measurer: Measurer2, private val measurables: List<*>,
                                      private val placeableMap: Map<*, *>
): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.g(scope, measurables, placeableMap)
    }
}
