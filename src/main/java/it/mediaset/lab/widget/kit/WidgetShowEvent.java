/*
 * AutoValue event carrying a widget view and an event name; create always pairs the given view
 * with the name "didDismiss". Type is a source-retention marker annotation placed on getEventName.
 */
package it.mediaset.lab.widget.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.widget.kit.internal.WidgetEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Event used by widget to notify about show action
 */

@AutoValue
public abstract class WidgetShowEvent extends WidgetEvent {

    public static WidgetShowEvent create(WidgetView view) {
        return new AutoValue_WidgetShowEvent(view, "didDismiss");
    }

    @Type
    abstract public String getEventName();

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
