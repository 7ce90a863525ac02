/*
 * Selector 0 is true when d's value differs from a.a(), g() holds, or h is set. Any other selector
 * returns b().
 */
package androidx.compose.animation.core

class l(
        @JvmField val b: Transition<*>,
        @JvmField val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        0 -> b.d.value != b.a.a() ||
                b.g() ||
                b.h.value
        else -> b.b()
    }
}
