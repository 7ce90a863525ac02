/*
 * Used as a function value, it tests each node's bounds against the request's x and y.
 */
package com.solraren.android.sdk

import com.solraren.android.core.communication.compose.ViewNode

/** Keeps the nodes whose bounds hold the touch point. */
internal class NodeFilter(private val request: ViewTargetResolver.ResolveRequest) : (ViewNode) -> Boolean {
    override fun invoke(node: ViewNode): Boolean = node.bounds.contains(request.x, request.y)
}
