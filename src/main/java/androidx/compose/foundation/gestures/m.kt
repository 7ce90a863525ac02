/*
 * Supplies one-argument callbacks chosen by kind. Kind 0 advances an UpdatableAnimationState by
 * one frame and scrolls by the change. Kind 1 clamps an animated value to limit and passes the
 * step to a LazyLayoutScrollScope. Every other kind draws a bitmap with a colour filter, restoring
 * the canvas in a finally block. limit serves as the frame-time divisor, the bound or a transform
 * argument, depending on kind.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.DrawContextUtils
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

@Suppress("UNCHECKED_CAST")
class m : Function1<Any?, Unit> {
    @JvmField
    val kind: Int
    @JvmField
    val limit: Float
    @JvmField
    val any: Any?
    @JvmField
    val any2: Any?

    constructor(limit: Float, any: Any?, any2: Any?, kind: Int) {
        this.kind = kind
        this.limit = limit
        this.any = any
        this.any2 = any2
    }
    constructor(animationState: UpdatableAnimationState, limit: Float, scrollBy: Function1<Float, Unit>) {
        this.kind = 0
        this.limit = limit
        this.any = animationState
        this.any2 = scrollBy
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val animationState: UpdatableAnimationState = any as UpdatableAnimationState
                val scrollBy: Function1<Float, Unit> = any2 as Function1<Float, Unit>
                val frameTime = p0 as Long
                // Long.MIN_VALUE marks a state with no frame yet, so the first call measures zero
                // elapsed time.
                if (animationState.b == Long.MIN_VALUE)
                    animationState.b = frameTime
                val previousValue: Float = animationState.e
                val valueVector = AnimationVector1D(previousValue)
                val zeroVector: AnimationVector1D = UpdatableAnimationState.f
                val playTime: Long
                // A zero limit takes playTime from animationState.a.b; otherwise the elapsed time
                // is divided by limit and rounded, e.g. frames 16,000,000 apart with limit 2 give
                // 8,000,000.
                if (limit == 0f)
                    playTime = animationState.a.b(
                        AnimationVector1D(previousValue),
                        zeroVector,
                        animationState.c
                    )
                else
                    playTime = ((frameTime - animationState.b) / limit).roundToLong()
                val newValue: Float = (animationState.a.g(
                    playTime,
                    valueVector,
                    zeroVector,
                    animationState.c
                ) as AnimationVector1D).a
                // c and b are replaced so the next frame continues from this frame's vector and
                // time.
                animationState.c = animationState.a.f(
                    playTime,
                    valueVector,
                    zeroVector,
                    animationState.c
                ) as AnimationVector1D
                animationState.b = frameTime
                // The delta is old minus new, e.g. e 100 and newValue 60 give scrollBy(40).
                val delta: Float = animationState.e - newValue
                animationState.e = newValue
                scrollBy(delta)
                return Unit
            }

            1 -> {
                val previousValue: Ref.FloatRef = any as Ref.FloatRef
                val scope: ScrollScope = any2 as LazyLayoutScrollScope
                val animationScope = p0 as AnimationScope<*, *>
                val ALLOWED_PIXELS: Float = LazyLayoutScrollScopeKt.a

                var toBounded = 0f
                // A positive limit caps the value and a negative limit floors it, e.g. 350 with
                // limit 300 gives 300; a zero limit leaves toBounded at 0.
                if (limit > 0f) {
                    toBounded = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number)
                        .toFloat().coerceAtMost(limit)
                } else if (limit < 0f) {
                    toBounded = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number)
                        .toFloat().coerceAtLeast(limit)
                }

                val delta = toBounded - previousValue.element
                // animationScope.a() runs when scope.d returns something other than the requested
                // delta, or when clamping changed the value.
                if (delta != scope.d(delta)
                    || toBounded != ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat())
                    animationScope.a()

                // previousValue advances by the requested delta, not by what scope.d returned.
                previousValue.element += delta
                return Unit
            }

            else -> {
                val bitmap = any as ImageBitmap
                val colorFilter = any2 as BlendModeColorFilter
                val scope = p0 as ContentDrawScope
                AndroidCursorHandle_androidKt.a
                scope.j2()
                val drawContext = scope.O1()
                // The size is captured before the canvas step so that the finally block can hand
                // it to restoreCanvas even when drawing throws.
                val previousSize = drawContext.d()
                drawContext.a().m()
                try {
                    val transform = drawContext.a
                    transform.f(limit, 0f)
                    transform.d(0L, 45f)
                    DrawScope.a0(scope, bitmap, 0L, 0f, colorFilter, 0, 46)
                } finally {
                    DrawContextUtils.restoreCanvas(drawContext, previousSize)
                }
                return Unit
            }
        }
    }
}
