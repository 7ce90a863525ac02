/*
 * LinearLayoutManager subclass whose only change is a fixed extra layout space, returned on every
 * layout pass whatever the scroll state.
 */
package it.obvara.tgcom.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that lays out extraLayoutSpace pixels beyond the screen, so the boxes below are
 * built (and their images requested) before they scroll in.
 */
public class PrefetchLayoutManager extends LinearLayoutManager {

    private final int extraLayoutSpace;

    public PrefetchLayoutManager(Context context, int extraLayoutSpace) {
        super(context);
        // The value is in pixels, not items: 1000 keeps rows laid out up to 1000 pixels past the
        // visible edge.
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return extraLayoutSpace;
    }
}
