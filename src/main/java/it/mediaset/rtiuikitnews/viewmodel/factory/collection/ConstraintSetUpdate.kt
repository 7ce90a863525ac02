/*
 * Builds a RawConstraintSet from the layout scope after composition. The first set fills both
 * start and end, and later sets are sent to the channel.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val set = RawConstraintSet(scope.a.D())
        // The first set becomes both start and end; later ones go through the channel
        if (start.value != null && end.value != null) {
            // Only reached when start and end both already hold a value. If just one of them is
            // set, the code falls through to the assignment below.
            channel.n(set)
            return
        }
        start.value = set
        // end is given the same instance that was just stored in start.
        end.value = start.value
    }
}
