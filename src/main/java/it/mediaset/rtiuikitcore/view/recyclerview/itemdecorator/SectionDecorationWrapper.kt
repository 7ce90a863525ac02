/*
 * Adapts a SectionDecoration to RecyclerView.ItemDecoration by turning each row's adapter position
 * into the section index the decoration expects, and passing it with the page.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.SectionDecoration
import it.mediaset.rtiuikitcore.model.graphql.IPage

/**
 * Hands the offsets of each section row of the page's recycler view to a [SectionDecoration] of
 * the page request, with the row's section index.
 */
class SectionDecorationWrapper(
    private val page: IPage,
    private val decoration: SectionDecoration
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val sectionIndex = parent.getChildAdapterPosition(view)
        // Rows with no adapter position, such as rows being removed, get no offsets from this
        // decoration.
        if (sectionIndex != RecyclerView.NO_POSITION) {
            decoration.getItemOffsets(outRect, page, sectionIndex)
        }
    }
}
