package com.solraren.android.sdk

import org.json.JSONObject

/** A node of a captured view tree: its attributes (x, y, width, height, visibility ...) and children. */
internal class ViewNode2(
    var attributes: JSONObject? = null,
    var children: MutableList<ViewNode2>? = null,
) {
    /** A copy of the node's attributes, without its children. */
    constructor(other: ViewNode2) : this(other.attributes?.let { JSONObject(it.toString()) }, null)
}
