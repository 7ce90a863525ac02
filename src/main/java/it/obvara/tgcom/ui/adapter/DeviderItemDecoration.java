/*
 * Adds spacing between RecyclerView items, scaled by screen density. Every item except the last
 * gets a bottom gap, and the first item also gets a top gap when isSpace is false. When a
 * RecyclerAdapterSection is attached, "generico" items holding a DDGSpaceItem that shows a title
 * or is branded get a fixed bottom margin instead.
 */
package it.obvara.tgcom.ui.adapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;
import it.elnelia.model.ddg.DDGSpaceItem;

public class DeviderItemDecoration extends RecyclerView.ItemDecoration implements DDGTags {

    private static final String TAG = "DeviderItemDecoration";
    /**
     * Bottom margin in density-independent units for titled or branded space items.
     */
    private static final int MARGIN = 10;

    private int mDivider;
    private RecyclerAdapterSection adapter;
    private boolean isSpace = false;


    /**
     * With no adapter and isSpace true, only bottom gaps between items are added.
     */
    public DeviderItemDecoration(int divider) {
        mDivider = divider;
        isSpace = true;
        adapter = null;
    }

    public DeviderItemDecoration(int divider, RecyclerAdapterSection adapter, boolean isSpace) {
        mDivider = divider;
        this.isSpace = isSpace;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // Views that are being removed or are not yet bound have no adapter position, so no offset
        // is set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (position == 0 && !isSpace) {
            // For example, a divider of 8 at density 2 gives a top gap of 16 px.
            outRect.top = mDivider * Utils.getDisplayDensity(MainActivity.Companion.getInstance());
        }

        // Leaves the last item without a bottom gap so the list ends flush.
        if (position != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = mDivider * Utils.getDisplayDensity(MainActivity.Companion.getInstance());
        }

        if (adapter == null) return;

        if (adapter.getType(position) == null) {
            Log.e(TAG, "Missing type at position: " + position);
            return;
        }

        // This check runs after the divider gap is set and replaces it. Even the last item gets
        // MARGIN times density, for example 10 × 3 = 30 px at density 3.
        if (adapter.getType(position).equalsIgnoreCase("generico")) {
            if (adapter.getObject(position) instanceof DDGSpaceItem) {
                DDGSpaceItem space = (DDGSpaceItem) adapter.getObject(position);
                if (space.getShow_title() || space.is_branded()) {
                    outRect.bottom = MARGIN * Utils.getDisplayDensity(MainActivity.Companion.getInstance());
                }
            }
        }
    }

    /**
     * Lets the section adapter be attached or swapped after the decoration is built.
     */
    public void setAdapterToDecor(RecyclerAdapterSection adapter) {
        this.adapter = adapter;
    }


}
