/*
 * Implements a two-argument scroll callback whose tag a picks a float variant or one of two offset
 * variants. Each variant keeps a running total in a captured Ref. It passes the scope only the
 * part of the new amount not yet recorded, then folds what the scope reports back into the total.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.Ref

class h(
    @JvmField val b: Serializable,
    @JvmField val c: Any?,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> {
                val tracker = b as Ref.FloatRef
                val scrollScope = c as ScrollScope
                val scrollDelta = p1 as Float
                val consumed = p2 as Float
                val offsetSnapshot = tracker.element
                // Example: a total of 3 and a delta of 10 send 7 to d. If d reports 7, the total
                // becomes 10, so a repeated delta of 10 then sends 0.
                val reported = scrollScope.d(scrollDelta - offsetSnapshot)
                tracker.element = reported + offsetSnapshot
                Unit
            }
            1 -> {
                val accumulator = b as Ref.LongRef
                val scrollScope = c as Scroll2DScope
                val available = p1 as Offset
                val leftover = p2 as Offset
                val this_raw = accumulator.element
                // The same pattern on packed offsets: Offset.f combines the new amount with the
                // total, and Offset.g updates the total.
                val consumed = scrollScope.a(Offset.f(available.a, this_raw))
                accumulator.element = Offset.g(this_raw, consumed)
                Unit
            }
            else -> {
                val accumulator = b as Ref.LongRef
                val scrollScope = c as NestedScrollScope
                val available = p1 as Offset
                val source = p2 as Offset
                val delta = Offset.f(available.a, accumulator.element)
                val consumed = scrollScope.a(delta)
                accumulator.element = Offset.g(accumulator.element, consumed)
                Unit
            }
        }
    }
}
