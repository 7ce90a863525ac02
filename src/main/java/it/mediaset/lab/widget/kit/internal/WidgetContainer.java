/*
 * Lets callers reach a non-null WidgetView and dismiss the container.
 */
package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.NonNull;

import it.mediaset.lab.widget.kit.WidgetView;

public interface WidgetContainer {
    @NonNull WidgetView getWidgetView();

    void dismiss();
}
