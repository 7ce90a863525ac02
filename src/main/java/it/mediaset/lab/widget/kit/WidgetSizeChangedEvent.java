/*
 * AutoValue event carrying the width and height a widget asks to be resized to.
 */
package it.mediaset.lab.widget.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.widget.kit.internal.WidgetEvent;

/**
 * Event used by widget to resize itself
 */

@AutoValue
public abstract class WidgetSizeChangedEvent extends WidgetEvent {

    public abstract Float getWidth();

    public abstract Float getHeight();
}
