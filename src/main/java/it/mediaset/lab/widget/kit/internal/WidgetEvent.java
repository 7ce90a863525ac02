package it.mediaset.lab.widget.kit.internal;

import it.mediaset.lab.widget.kit.WidgetView;

/**
 * Widget event class.
 */
public abstract class WidgetEvent {
    /**
     * The widget view.
     *
     * @return widget view
     */
    public abstract WidgetView widgetView();
}
