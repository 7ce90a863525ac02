/*
 * Lists the RecyclerView's attached child views in child order. Each child goes through one
 * ViewBoundsMapper, built with this provider, and comes back as a ViewInfo that carries the item's
 * position and bounds.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The items a RecyclerView shows, with their adapter positions and bounds on screen. */
internal class RecyclerViewChildrenProvider(private val recyclerView: RecyclerView) {
    /** Reused for every location read. */
    val locationBuffer = IntArray(2)

    fun children(): List<ViewInfo> {
        val mapper = ViewBoundsMapper(this, recyclerView)
        // Only views attached now (childCount) are listed, not every adapter item. The mapper must
        // return a ViewInfo for every child for the cast to hold.
        return (0 until recyclerView.childCount).map { mapper(recyclerView.getChildAt(it)) as ViewInfo }
    }

    class ViewInfo(view: View, val position: Int, rect: Rect) : ItemView(view, rect)
}
