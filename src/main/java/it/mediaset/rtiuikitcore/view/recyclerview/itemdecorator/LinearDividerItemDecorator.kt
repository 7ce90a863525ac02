package it.mediaset.rtiuikitcore.view.recyclerview.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draw dividers in the items in a list.
 * In case of an HORIZONTAL list, the dividers will be vertical stripes
 * In case of a VERTICAL list, the dividers will be horizontal stripes
 * @param dividerWidth width of the divider
 * @param orientation whether the list is horizontally or vertically oriented
 */
class LinearDividerItemDecorator(
    val dividerWidth: Int,
    val orientation: Int = HORIZONTAL
) : RecyclerView.ItemDecoration() {

    /**
     * Offsets are only ever added before an item, so N items get N-1 gaps and nothing trails the
     * last one.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Don't set margin on first item
        if (parent.getChildAdapterPosition(view) == 0) {
            // Position 0 gets no offset; a view with no adapter position gets the full gap.
            return
        }

        when (orientation) {
            // Any value other than HORIZONTAL, not just VERTICAL, puts the gap on top.
            HORIZONTAL -> outRect.left = dividerWidth
            else -> outRect.top = dividerWidth
        }
    }

    companion object {
        val HORIZONTAL = 0
        val VERTICAL = 1
    }
}
