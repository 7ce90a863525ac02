/*
 * Value that pairs an action name with a Gson JsonObject payload, built through the create()
 * factory.
 */
package it.mediaset.lab.widget.kit;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

@AutoValue
public abstract class WidgetAction {
  public abstract String action();

  public abstract JsonObject data();

  public static WidgetAction create(String action, JsonObject data) {
    return new AutoValue_WidgetAction(action, data);
  }
}
