/*
 * Callback for a click on a widget item, given the clicked view and its event.
 */
package it.mediaset.lab.widget.kit.internal;

import android.view.View;

public interface OnItemWidgetClickListener<T> {
    void onItemClick(View view, WidgetInternalEvent item);
}
