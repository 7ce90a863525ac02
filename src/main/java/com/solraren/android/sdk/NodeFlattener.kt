package com.solraren.android.sdk

internal object NodeFlattener {

    /**
     * Returns the node's flattened subtree; when merged, a single copy of the node holds all
     * flattened descendants as direct children.
     */
    fun flatten(node: ViewNode2, skipMerge: Boolean): List<ViewNode2> {
        // PATH: view with no children (leaf)
        if (node.children == null) {
            // A leaf is copied so the result never shares the input node.
            return listOf(ViewNode2(node))
        }

        // PATH: full (or partial) traversal
        val flatChildren = mutableListOf<ViewNode2>()
        for (c in node.children!!) {
            // Children always merge their own subtrees, since skipMerge is passed only to the top
            // call.
            flatChildren.addAll(flatten(c, false))
        }

        var merge = true
        var i = 0
        // Stops at the first child that forbids merging; with no children the loop never runs and
        // the node is merged.
        while (!skipMerge && merge && i < flatChildren.size) {
            val c = flatChildren[i++]
            var containedInC = false
            // Stop merging if the parent is completely contained in this child's bounds,
            // or if the parent has empty or invisible bounds
            if (node.attributes != null && c.attributes != null) {
                val x = node.attributes!!.optInt("x")
                val y = node.attributes!!.optInt("y")
                val w = node.attributes!!.optInt("width")
                val h = node.attributes!!.optInt("height")
                val cx = c.attributes!!.optInt("x")
                val cy = c.attributes!!.optInt("y")
                val cw = c.attributes!!.optInt("width")
                val ch = c.attributes!!.optInt("height")

                // Example: parent 10,10,50x50 inside child 0,0,100x100 is contained, so merging
                // stops.
                containedInC = x >= cx && y >= cy && x + w <= cx + cw && y + h <= cy + ch
            }

            val nonEmptyBounds = if (node.attributes == null) {
                true
            } else {
                // A missing width or height reads as 0 from optInt, which counts as empty.
                node.attributes!!.optInt("width") != 0 && node.attributes!!.optInt("height") != 0
            }
            val visibleBounds =
                node.attributes == null || node.attributes!!.optBoolean("visibility")
            if (containedInC || !nonEmptyBounds || !visibleBounds) {
                merge = false
            }
        }

        // PATH: merge children
        return if (merge) {
            val merged = ViewNode2(node)
            merged.children = flatChildren
            listOf(merged)
        } else {
            // PATH: don't merge children
            flatChildren
        }
    }
}
