package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Creates the AnimationScope for [c] at the first frame time, runs that frame
 * and stores the scope in [a].
 */
class g(
    @JvmField val a: Ref.ObjectRef<AnimationScope<*, *>>,
    @JvmField val b: Any?,
    @JvmField val c: Animation<*, *>,
    @JvmField val d: AnimationVector,
    @JvmField val e: AnimationState<*, *>,
    @JvmField val f: Float,
    @JvmField val g: ((AnimationScope<*, *>) -> Unit)?
) : (Long) -> Unit {
    /**
     * The scope starts with its start and last frame times both at the first frame time, so the
     * first elapsed time is zero.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(startTime: Long) {
        val animation = c as Animation<Any?, AnimationVector>

        val newScope = AnimationScope(
            b,
            animation.e(),
            d,
            startTime,
            animation.g(),
            startTime,
            h(1, e)
        )
        // The first frame is processed before the scope is published to [a].
        h(newScope, startTime, f, animation, e, g)
        // Later frames read the scope from here; it must be set before they run.
        a.element = newScope
    }
}
