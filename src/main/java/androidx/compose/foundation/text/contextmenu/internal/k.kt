/*
 * Wraps one MutableState in a one-argument callback that writes each incoming value into that
 * state. The classId given at construction decides what the callback handles: layout coordinates,
 * text, a float, a flag, a size or an indicator item. Every branch casts the argument to the type
 * it stores and returns Unit, except branch 7, which returns the result of registering a dispose
 * handler. The cast is the only check. A value of another type, or null where a non-null type is
 * cast, makes the call throw.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import it.mediaset.rtiuikitnews.view.compose.common.widget.HorizontalIndicatorItem
import kotlinx.coroutines.Job

// Shared single-argument callback; classId selects how the value updates the given state.
class k(@JvmField val state: MutableState<Any?>, @JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                // Branches 0 to 2 cast to a nullable type, so a null argument clears the state
                // instead of throwing. Branches 6, 8 and 9 cast to the non-null type, so they
                // reject null.
                state.value = obj as LayoutCoordinates?
                Unit
            }
            1 -> {
                state.value = obj as LayoutCoordinates?
                Unit
            }
            2 -> {
                state.value = obj as LayoutCoordinates?
                Unit
            }
            3 -> {
                state.value = obj as String
                Unit
            }
            4 -> {
                state.value = obj as Float
                Unit
            }
            5 -> {
                state.value = obj as Boolean
                Unit
            }
            // From here on the branches return Unit (7: the dispose result).
            6 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            // Cancels the job kept in the state when the effect leaves the composition.
            7 -> (obj as DisposableEffectScope).onDispose { (state.value as Job?)?.cancel() }
            8 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            9 -> {
                state.value = obj as LayoutCoordinates
                Unit
            }
            10 -> {
                // The link size is measured once, on the first layout with a width.
                val coordinates = obj as LayoutCoordinates
                // The state must start as null for this branch to write anything. If the first
                // layout has width 0, nothing is stored. A later layout of 320 by 48 stores
                // IntSize(320, 48). Every call after that leaves the state unchanged, even if the
                // size changes.
                if (state.value == null && coordinates.size.width > 0) {
                    state.value = IntSize(coordinates.size.width, coordinates.size.height)
                }
                Unit
            }
            11 -> {
                state.value = obj as IntSize
                Unit
            }
            12 -> {
                state.value = obj as Boolean
                Unit
            }
            13 -> {
                state.value = obj as HorizontalIndicatorItem
                Unit
            }
            14 -> {
                state.value = obj as String
                Unit
            }
            15 -> {
                state.value = obj as String
                Unit
            }
            16 -> {
                state.value = obj as Boolean
                Unit
            }
            else -> {
                // Any classId not listed above, including negative values, lands here and is
                // treated as a Boolean flag.
                state.value = obj as Boolean
                Unit
            }
        }
    }
}
