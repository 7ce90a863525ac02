/*
 * Callback that CommentContentComposable remembers and hands to composer.s; each run builds a
 * fresh RawConstraintSet from the scope and either seeds the shared states or sends it down the
 * channel.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class CommentConstraintSetCallback(private val scope: ConstraintLayoutScope,
                        private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>,
                        private val channel: Channel<RawConstraintSet>): Function0<Unit> {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.a.D_2())
        // If either state is still null, start and end both get the same instance; once both are
        // set, new sets go only to the channel and the states stay as they are.
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            end.value = start.value

        } else {
            channel.n(newConstraintSet)
        }
    }
}
