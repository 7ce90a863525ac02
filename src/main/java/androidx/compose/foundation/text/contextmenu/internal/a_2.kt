/*
 * Builds values for a toolbar provider as a lambda whose branch is fixed by an integer code.
 * Branches 0 and 1 each pass b.e.e a label, one of the provider's fields and a b(0, ...) block
 * that captures a result into a Ref, then read that result back. The remaining branch computes a
 * rectangle directly. Branch 1 hands its block a new a_2 with code 2, so the Rect it captures is
 * that direct computation.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.animation.core.e
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

/**
 * Computes a value for [AndroidTextContextMenuToolbarProvider], selected by [a]: the menu data
 * (0), the observed bounds (1), or the data provider's bounds moved by the offset of the
 * provider's coordinates (any other value).
 */
class a_2(
    @JvmField val b: AndroidTextContextMenuToolbarProvider,
    @JvmField val c: TextContextMenuDataProvider,
    @JvmField val a: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (a) {
            0 -> {
                // The Ref stays empty until the b(0, ...) block runs. It is read as soon as b.e.e
                // returns, so if the block has not run by then, this throws instead of returning
                // null.
                val ref = Ref.ObjectRef<Any?>()
                b.e.e(
                    "dataBuilder",
                    b.f,
                    androidx.compose.foundation.text.contextmenu.internal.b(0, ref, e(c, 2))
                )
                (ref.element
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property result has not been initialized"
                    )) as TextContextMenuData
            }
            // The Rect captured here comes from a new a_2 with code 2, which is the else branch
            // below.
            1 -> {
                val ref = Ref.ObjectRef<Any?>()
                b.e.e(
                    "positioner",
                    b.g,
                    androidx.compose.foundation.text.contextmenu.internal.b(0, ref, a_2(b, c, 2))
                )
                (ref.element
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property result has not been initialized"
                    )) as Rect
            }
            else -> {
                // b.c is called on every run of this branch, so the bounds follow the current
                // coordinates rather than ones fixed when this object was made.
                val coordinates = b.c.invoke() as LayoutCoordinates
                c.contentBounds(coordinates).translate(coordinates.Y(Offset.Zero))
            }
        }
    }
}
