/*
 * Measures and places the constraint layout's children through a Measurer2. It returns a layout
 * sized from a packed Long, where the width is in the high 32 bits and the height is in the low 32
 * bits. For example, 1080 by 600 is packed as (1080L shl 32) or 600.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ): MeasureResult {
        // The same map goes to measurer.h and then to measurer.g, so the placement step receives
        // whatever measurement stored in it.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Reading this state ties measurement to the writes made by ConstraintLayoutContent.
        contentTracker.value
        val layoutSize = measurer.h(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            map,
            optimizationLevel
        )
        // Reading the state makes the measurement run again when it changes
        remeasureRequesterState.value
        return K1((layoutSize shr 32).toInt(), (layoutSize and 0xFFFFFFFFL).toInt()) {
            measurer.g(this, measurables, map)
        }
    }
}
