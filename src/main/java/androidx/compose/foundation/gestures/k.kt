/*
 * Supplies a zero-argument callback over a ScrollableNode: kind 0 returns the node's field n, and
 * any other kind looks up focus bounds, returning a Rect or null.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNodeKt

class k(@JvmField val scrollableNode: ScrollableNode, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.scrollableNode.n
            // Bounds of the currently focused node, if any.
            else -> {
                val node: FocusTargetModifierNode = this.scrollableNode.P
                var result: Rect? = null
                // The result stays null when node.d().n or focusState.b() is false, or when no
                // focused node exists. If focusState.a() holds, F2(null) is called on the node
                // itself; otherwise F2 is called on the focus owner's node with
                // DelegatableNodeKt.f(node).
                if (node.d().n) {
                    val focusState = node.Y() as FocusStateImpl
                    if (focusState.b()) {
                        if (focusState.a()) {
                            result = (node as FocusTargetNode).F2(null)
                        } else {
                            val focusedNode: FocusTargetNode? =
                                DelegatableNodeKt.h(node).getFocusOwner().e()
                            if (focusedNode != null) {
                                result = focusedNode.F2(DelegatableNodeKt.f(node))
                            }
                        }
                    }
                }
                result
            }
        }
    }
}
