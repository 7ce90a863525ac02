/*
 * Hands the value cached in b.a to a draw scope's a method; mode 0 expects a ContentDrawScope, and
 * any other mode expects a DrawScope.
 */
package androidx.compose.foundation.draganddrop

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.a

public class a_2(
    public val b: CacheDrawScopeDragShadowCallback,
    public val a: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p: Any?): Any {
        when (a) {
            0 -> {
                (p as ContentDrawScope).a(this.b.a!!)
                return Unit
            }
            else -> {
                val drawScope = p as DrawScope
                // A null cache here raises IllegalArgumentException with a hint about render
                // order, whereas mode 0 fails with a NullPointerException from !!.
                val graphicsLayer =
                    this.b.a
                        ?: throw IllegalArgumentException(
                            "No cached drag shadow. Check if the drag source node was rendered first",
                        )
                drawScope.a(graphicsLayer)
                return Unit
            }
        }
    }
}
