/*
 * Computes per-item offsets so a grid RecyclerView gets even gaps between columns and rows, with
 * includeEdge choosing whether the outer border also gets spacing.
 */
package it.mediaset.lab.widget.kit.internal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int verSpacing;
    private int horSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horSpacing, int verSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horSpacing = horSpacing;
        this.verSpacing = verSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position, so this layout expects every item to take
        // one span.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and horSpacing 30: columns 0, 1 and 2 get left 30, 20, 10
            // and right 10, 20, 30. Every gap between neighbours is 30 and both outer edges are
            // 30. Multiplying before dividing keeps the integer truncation small.
            outRect.left = horSpacing - column * horSpacing / spanCount; // horSpacing - column * ((1f / spanCount) * horSpacing)
            outRect.right = (column + 1) * horSpacing / spanCount; // (column + 1) * ((1f / spanCount) * horSpacing)

            if (position < spanCount) { // top edge
                outRect.top = verSpacing;
            }
            outRect.bottom = verSpacing; // item bottom
        } else {
            // Without edges the outer sides get 0. With spanCount 3 and horSpacing 30, columns 0,
            // 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so the inner gaps are still 30.
            outRect.left = column * horSpacing / spanCount; // column * ((1f / spanCount) * horSpacing)
            outRect.right = horSpacing - (column + 1) * horSpacing / spanCount; // horSpacing - (column + 1) * ((1f / spanCount) * horSpacing)
            // Only rows after the first get top spacing, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = verSpacing; // item top
            }
        }
    }
}
