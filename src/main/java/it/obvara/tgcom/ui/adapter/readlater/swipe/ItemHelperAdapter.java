/*
 * Adapter hooks that SimpleItemTouchHelperCallback calls when a row is dragged to a new position
 * or swiped away.
 */
package it.obvara.tgcom.ui.adapter.readlater.swipe;

public interface ItemHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
