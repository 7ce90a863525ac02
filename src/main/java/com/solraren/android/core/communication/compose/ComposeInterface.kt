/*
 * Recognises Compose roots by their ViewRootForTest type. It turns their semantics tree into a
 * ViewNode tree, recursively and depth-first.
 */
package com.solraren.android.core.communication.compose

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Reads Compose layouts hosted in views: the root views and their semantics trees. */
open class ComposeInterface {

    open fun isComposeRootView(view: View): Boolean = view is ViewRootForTest

    /**
     * Matched by class name as a string, so no reference to that Compose class is needed.
     */
    open fun isAndroidViewsHandler(view: View): Boolean =
        view.javaClass.name == "androidx.compose.ui.platform.AndroidViewsHandler"

    /**
     * The semantics tree of the root view as nodes (merged or not), the text of each node given
     * by [textMapper] where the node has none; null when [root] is no Compose root.
     */
    open fun processComposeTree(root: View, merged: Boolean, textMapper: (Rect) -> String): ViewNode? {
        val owner = (root as? ViewRootForTest)?.semanticsOwner ?: return null
        val node = if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode
        return toViewNode(node, textMapper)
    }

    private fun toViewNode(node: SemanticsNode, textMapper: (Rect) -> String): ViewNode {
        val box = node.boundsInWindow
        // toInt truncates each float edge toward zero; a left edge of 10.7 becomes 10.
        val bounds = Rect(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt())
        // Several text values are joined with spaces, so ["Hi", "there"] gives "Hi there";
        // textMapper is called only when the node has no Text property.
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: textMapper(bounds)
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        // Recursion depth equals the tree's depth, and each child is mapped with the same
        // textMapper.
        return ViewNode(bounds, text, clickable, node.children.map { toViewNode(it, textMapper) })
    }
}
