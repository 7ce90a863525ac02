/*
 * Immutable implementation of WidgetAction that pairs an action name with a Gson JsonObject
 * payload. Both values are public final fields and are also exposed through accessors.
 */
package it.mediaset.lab.widget.kit;

import com.google.gson.JsonObject;

final class AutoValue_WidgetAction extends WidgetAction {
  public final String action;
  public final JsonObject data;

  public AutoValue_WidgetAction(
      String action,
      JsonObject data) {
    this.action = action;
    this.data = data;
  }

  @Override
  public final String action() {
    return this.action;
  }

  @Override
  public final JsonObject data() {
    return this.data;
  }

  @Override
  public final String toString() {
    return "WidgetAction{action=" + this.action + ", data=" + this.data + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof WidgetAction) {
      WidgetAction widgetAction = (WidgetAction) obj;
      // action is used without a null check, so equals and hashCode require a non-null action.
      // data may be null, and then it matches only a null data.
      if (this.action.equals(widgetAction.action())) {
        JsonObject jsonObject = this.data;
        if (jsonObject == null) {
          if (widgetAction.data() == null) {
            return true;
          }
        } else if (jsonObject.equals(widgetAction.data())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = (this.action.hashCode() ^ 1000003) * 1000003;
    JsonObject jsonObject = this.data;
    // Null data adds 0; Gson's JsonObject compares and hashes by content, so two payloads with the
    // same members match.
    return hashCode ^ (jsonObject == null ? 0 : jsonObject.hashCode());
  }
}
