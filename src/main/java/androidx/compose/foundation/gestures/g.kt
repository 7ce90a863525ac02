/*
 * Runs one mouse-wheel scroll step. When MouseWheelScrollingLogic.e yields a payload from a.e, it
 * records the payload through a.f, merges it into b's delta, maps that delta through d.g and d.k
 * into c, and sets e. It returns whether a payload existed, and leaves every ref untouched when
 * none does.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

class g(
    @JvmField val a: MouseWheelScrollingLogic,
    @JvmField val b: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    @JvmField val c: Ref.FloatRef,
    @JvmField val d: ScrollingLogic,
    @JvmField val e: Ref.BooleanRef,
) : Function1<Float, Boolean> {
    override fun invoke(p1: Float): Boolean {
        val payload = MouseWheelScrollingLogic.e(a.e)
        if (payload != null) {
            a.f(payload)
            val delta = b.element.a(payload)
            b.element = delta

            val projected = d.g(delta.a)
            val offsetChange = d.k(projected)
            c.element = offsetChange
            val consumed = MouseWheelScrollableKt.a(offsetChange - p1).not()
            e.element = consumed
        }
        return payload != null
    }
}
