/*
 * Combines a Compose interface, fetched from the provider on each call, with a filter built from
 * the request; the interface decides which views are Compose roots and builds their node trees,
 * and the resolver keeps no state between calls.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import com.solraren.android.core.communication.compose.ComposeInterface
import com.solraren.android.core.communication.compose.ViewNode

/**
 * Resolves a target inside a Compose hierarchy: the Compose root is taken from the captured
 * targets, its node tree is walked while the request's filter accepts the nodes, and the last
 * accepted node becomes the resolved target.
 */
internal class ComposeTargetResolver(private val composeInterfaceProvider: Provider<ComposeInterface?>) :
    ViewTargetResolver {

    override fun resolve(request: ViewTargetResolver.ResolveRequest): ResolveResult? {
        // With no Compose interface available, the request is left unresolved.
        val composeInterface = composeInterfaceProvider.get() ?: return null
        val targets = request.capturedTargetsList.toListFromTail()
        // Both of the first two reordered targets must exist, so a lone target yields null even if
        // it is a Compose root.
        val directCandidate = targets.getOrNull(0) ?: return null
        val parentCandidate = targets.getOrNull(1) ?: return null
        // The direct candidate wins if it is a Compose root; the parent is used only when the
        // direct candidate is an Android views handler and the parent is a Compose root.
        val root = directCandidate.takeIf(composeInterface::isComposeRootView)
            ?: parentCandidate.takeIf {
                composeInterface.isAndroidViewsHandler(directCandidate) &&
                    composeInterface.isComposeRootView(it)
            }
            ?: return null

        val nodes = ArrayList<ViewNode>()
        // If no tree comes back, nodes stays empty and the result still targets the root but
        // carries ResolveResult.EMPTY.
        composeInterface.processComposeTree(
            root,
            true,
            NO_TEXT
        )?.let { collectNodes(it, nodes, NodeFilter(request)) }
        val matchingNode = nodes.lastOrNull()

        return ResolveResult(
            target = root,
            resultKind = matchingNode?.let(::ComposeGestureTargetPayload) ?: ResolveResult.EMPTY
        )
    }

    private companion object {
        val NO_TEXT = EmptyTextMapper

        /**
         * Gives an empty string for every rect the tree walk asks about.
         */
        object EmptyTextMapper : (Rect) -> String {
            override fun invoke(rect: Rect): String = ""
        }

        fun collectNodes(node: ViewNode, out: ArrayList<ViewNode>, filter: NodeFilter) {
            // A rejected node prunes its whole subtree, so out holds the accepted nodes in
            // pre-order; for root A with accepted children B and C the order is A, B, C, and C
            // becomes the match.
            if (!filter.invoke(node)) return
            out.add(node)
            for (child in node.children) {
                collectNodes(child, out, filter)
            }
        }
    }

}
