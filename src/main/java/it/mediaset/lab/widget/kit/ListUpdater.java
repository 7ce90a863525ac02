/*
 * Pushes a new WidgetInfo list into the native view's row adapter, capped at maxItems, and asks
 * the adapter to redraw. Nothing happens while the view has no adapter.
 */
package it.mediaset.lab.widget.kit;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.widget.kit.internal.WidgetInfo;

import java.util.List;

/**
 * Consumer that keeps the feed's content list updated.
 */
public final class ListUpdater implements Consumer<List<WidgetInfo>> {

    public final WidgetInternalNativeView view;
    /**
     * Zero or below means no cap.
     */
    public final int maxItems;

    public ListUpdater(WidgetInternalNativeView view, int maxItems) {
        this.view = view;
        this.maxItems = maxItems;
    }

    @Override
    public void accept(List<WidgetInfo> list) {

        if (maxItems > 0 && list.size() > maxItems) {
            WidgetItemRowAdapter adapter = view.adapter;
            if (adapter != null) {
                // subList is backed by the incoming list, so later changes to that list show
                // through the adapter. For example, maxItems 5 with 8 items keeps items 0 to 4.
                adapter.items = list.subList(0, maxItems);
                adapter.notifyDataSetChanged();
            }
        } else {
            WidgetItemRowAdapter adapter = view.adapter;
            if (adapter != null) {
                adapter.items = list;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
