/*
 * Flips the boolean on each call so that its value always differs from the previous one.
 * ConstraintLayoutMeasurePolicy reads this state, so each flip is visible there. The call also
 * sets constraintSet.d.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest (
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl

) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
