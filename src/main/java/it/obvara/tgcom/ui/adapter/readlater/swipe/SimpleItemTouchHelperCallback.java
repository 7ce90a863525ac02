/*
 * Turns ItemTouchHelper gestures into calls on an ItemHelperAdapter and on rows that implement
 * ItemHelperViewHolder. Long-press dragging is off, so a drag begins only when other code asks the
 * ItemTouchHelper to start one, while swiping is always enabled. A finished move calls onItemMove
 * and a finished swipe calls onItemDismiss, both with adapter positions. During a swipe the row
 * fades as it travels. When the gesture ends, clearView restores full opacity and tells the row to
 * clear its selected look.
 */
package it.obvara.tgcom.ui.adapter.readlater.swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "SimpleITemTouchHelperCallbak";
    /**
     * Full opacity is the baseline: the swipe fade subtracts from it, and clearView resets the row
     * to it.
     */
    private static final float ALPHA = 1;
    private ItemHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {

        // In a grid, rows can be dragged in all four directions and swiping is disabled (swipe
        // flags 0). In any other layout, rows drag vertically and swipe horizontally; START and
        // END follow the layout direction.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        else
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A move onto a row of another view type is refused, so ItemTouchHelper keeps looking for
        // a valid target.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The boolean from onItemMove is ignored, and the move is always reported as done.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }


    @Override
    public void onChildDraw(Canvas canvas,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The fade is proportional to horizontal travel: on a 400 px row, dX of -100 gives 1 -
            // 100/400 = 0.75, and a full-width swipe reaches 0.
            float alpha = ALPHA - (Math.abs(dX) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        } else {
            // Drags and other non-swipe states use the library's default translation drawing.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // For the idle state ItemTouchHelper passes a null holder, so only active drags or swipes
        // reach onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemHelperViewHolder) {
                ((ItemHelperViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Rows are recycled, so a row left faded by a swipe would otherwise stay translucent when
        // reused.
        viewHolder.itemView.setAlpha(ALPHA);

        if (viewHolder instanceof ItemHelperViewHolder) {
            ((ItemHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
