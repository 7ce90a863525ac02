/*
 * Row hooks called by SimpleItemTouchHelperCallback when a drag or swipe begins and when it ends.
 */
package it.obvara.tgcom.ui.adapter.readlater.swipe;

public interface ItemHelperViewHolder {

    void onItemSelected();


    void onItemClear();
}
