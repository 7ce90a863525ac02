/*
 * Each later frame calls h with the stored scope, the frame time and the fixed settings. g must
 * run first, because the !! throws while a.element is still null.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Runs the next frame of the AnimationScope that [g] stored in [a].
 */
class i(
    @JvmField val a: Ref.ObjectRef<*>,
    @JvmField val b: Float,
    @JvmField val c: Animation<*, *>,
    @JvmField val d: AnimationState<*, *>,
    @JvmField val e: ((AnimationScope<*, *>) -> Unit)?
) : (Long) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long) {
        val animationScope = a.element!! as AnimationScope<Any?, AnimationVector>
        h(
            animationScope,
            frameTimeNanos,
            b,
            c,
            d,
            e
        )
    }
}
