/*
 * Implements a one-argument function whose constructor tag a picks one of five branches. Each
 * branch casts b, c and the argument to the types it needs, so a tag paired with the wrong objects
 * fails with ClassCastException. Tags 2 and 3 turn a drag delta into a single scroll amount and
 * hand it to a scope. Tag 1 passes a request to m on the queue's a. Every tag from 4 up reads a
 * pending float on an animation state, clears it and feeds it to a callback.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val node = b as AnchoredDraggableNode
                val event = p1 as DragEvent.DragDelta
                val raw = event.a
                node.Z2()
                Offset.h(raw, 1.0f)
                // This path always ends in a null dereference.
                throw NullPointerException()
            }
            1 -> {
                val queue = b as BringIntoViewRequestPriorityQueue
                val request = c as ContentInViewNode.Request
                queue.a.m(request)
                Unit
            }
            2 -> {
                val scope = b as DragScope
                val node = c as DraggableNode
                val event = p1 as DragEvent.DragDelta
                val raw = event.a
                // The packed offset goes through Offset.h with factor -1 when node.N is set and 1
                // otherwise.
                val scaled = if (node.N) Offset.h(raw, -1.0f) else Offset.h(raw, 1.0f)
                // Offset packs x into the high 32 bits and y into the low 32, so vertical drags
                // take y and any other orientation takes x.
                val component = if (node.J == Orientation.Vertical) {
                    Float.fromBits((scaled and 0xffffffffL).toInt())
                } else {
                    Float.fromBits((scaled shr 32).toInt())
                }
                scope.a(component)
                Unit
            }
            3 -> {
                val scope = b as NestedScrollScope
                val logic = c as ScrollingLogic
                val event = p1 as DragEvent.DragDelta
                // When event.b is false the factor stays 1; when it is true, -1 is passed to
                // Offset.h below.
                val sign = if (!event.b) 1.0f else -1.0f
                val raw = event.a
                val component = if (logic.d == Orientation.Horizontal) {
                    Offset.a(raw, 0.0f, 1)
                } else {
                    Offset.a(raw, 0.0f, 2)
                }
                val value = Offset.h(component, sign)
                scope.b(1, value)
                Unit
            }
            else -> {
                val state = b as UpdatableAnimationState
                val next = c as (Float) -> Unit
                val frameTime = p1 as Long

                // The value is zeroed before the callback runs, so an amount written by d.kt's
                // tag-0 branch is handed over once and is not replayed on the next call.
                val velocity = state.e
                state.e = 0.0f
                next.invoke(velocity)

                Unit
            }
        }
    }
}
