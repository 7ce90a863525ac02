/*
 * Immutable event carrying a widget identifier, an action id, a parameter map, a JSON parameter
 * object and an optional callback. No field is checked, so any of the five may be null. equals and
 * hashCode handle null field by field, so two events match only when every field is either null on
 * both sides or equal by its own equals. The map form of the parameters is kept alongside the JSON
 * form and is marked deprecated on its accessor.
 */
package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.Map;

final class AutoValue_WidgetInternalEvent extends WidgetInternalEvent {

  private final String widgetIdentifier;

  private final String actionId;

  private final Map<String, Object> parameters;

  private final JsonObject params;

  private final WidgetCallback callback;

  public AutoValue_WidgetInternalEvent(
      @Nullable String widgetIdentifier,
      @Nullable String actionId,
      @Nullable Map<String, Object> parameters,
      @Nullable JsonObject params,
      @Nullable WidgetCallback callback) {
    this.widgetIdentifier = widgetIdentifier;
    this.actionId = actionId;
    this.parameters = parameters;
    this.params = params;
    this.callback = callback;
  }

  @Nullable
  @Override
  public String actionId() {
    return actionId;
  }

  @Nullable
  @Override
  public WidgetCallback callback() {
    return callback;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WidgetInternalEvent) {
      WidgetInternalEvent that = (WidgetInternalEvent) o;
      // Each term is null-safe: if this side is null the other must be null too, otherwise the
      // field's own equals decides. For example, two events that differ only in one having a null
      // callback are not equal.
      return (this.widgetIdentifier == null ? that.widgetIdentifier() == null : this.widgetIdentifier.equals(that.widgetIdentifier()))
           && (this.actionId == null ? that.actionId() == null : this.actionId.equals(that.actionId()))
           && (this.parameters == null ? that.parameters() == null : this.parameters.equals(that.parameters()))
           && (this.params == null ? that.params() == null : this.params.equals(that.params()))
           && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Null fields add 0 before the next multiply, so this stays consistent with equals, where two
    // nulls are equal.
    h$ ^= (widgetIdentifier == null) ? 0 : widgetIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (actionId == null) ? 0 : actionId.hashCode();
    h$ *= 1000003;
    h$ ^= (parameters == null) ? 0 : parameters.hashCode();
    h$ *= 1000003;
    h$ ^= (params == null) ? 0 : params.hashCode();
    h$ *= 1000003;
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    return h$;
  }

  @Nullable
  @Deprecated
  @Override
  public Map<String, Object> parameters() {
    return parameters;
  }

  @Nullable
  @Override
  public JsonObject params() {
    return params;
  }

  @Override
  public String toString() {
    return "WidgetInternalEvent{"
        + "widgetIdentifier=" + widgetIdentifier + ", "
        + "actionId=" + actionId + ", "
        + "parameters=" + parameters + ", "
        + "params=" + params + ", "
        + "callback=" + callback
        + "}";
  }

  @Nullable
  @Override
  public String widgetIdentifier() {
    return widgetIdentifier;
  }

}
