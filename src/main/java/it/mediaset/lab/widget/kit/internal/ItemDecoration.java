/*
 * Adds a fixed gap to the right of every item in a RecyclerView, the last item included; the other
 * sides stay at zero.
 */
package it.mediaset.lab.widget.kit.internal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceWidth;

    public ItemDecoration(int space) {
        this.spaceWidth = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spaceWidth;
    }
}
