/*
 * Maps a RecyclerView child to a ViewInfo holding the view, its adapter position and its on-screen
 * bounds.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ViewBoundsMapper(
    val childrenProvider: RecyclerViewChildrenProvider,
    val recyclerView: RecyclerView,
) : (View) -> Any {
    override fun invoke(view: View): Any {
        // Fills the provider's shared buffer, which is read right back below.
        view.getLocationOnScreen(childrenProvider.locationBuffer)
        val globalPosition = recyclerView.getChildAdapterPosition(view)
        val rect = with(view) {
            val x = childrenProvider.locationBuffer[0]
            val y = childrenProvider.locationBuffer[1]
            // A view at screen (10, 40) sized 100×50 gives Rect(10, 40, 110, 90).
            Rect(x, y, x + width, y + height)
        }
        return RecyclerViewChildrenProvider.ViewInfo(view, globalPosition, rect)
    }
}
