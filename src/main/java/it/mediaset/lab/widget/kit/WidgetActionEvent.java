/*
 * Widget event describing an action raised by a widget: an action id, the widget identifier, a
 * callback, and the parameters as both a raw Map and a JsonObject.
 */
package it.mediaset.lab.widget.kit;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import it.mediaset.lab.widget.kit.internal.WidgetCallback;
import it.mediaset.lab.widget.kit.internal.WidgetEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

@AutoValue
public abstract class WidgetActionEvent extends WidgetEvent {

  /**
   * Source-retention annotation with no members, so it leaves no trace at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Actions {
  }

  public abstract String actionId();

  public abstract WidgetCallback callback();

  public abstract Map parameters();

  public abstract JsonObject params();

  public abstract String widgetIdentifier();
}
