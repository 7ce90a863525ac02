/*
 * Immutable implementation of WidgetActionEvent. It carries the WidgetView that raised an action,
 * the widget identifier, an action id, the parameters in two forms (a raw Map and a Gson
 * JsonObject) and a WidgetCallback. All six values are set once in the constructor and exposed
 * both as public final fields and through accessors. equals and hashCode cover every field.
 */
package it.mediaset.lab.widget.kit;

import com.google.gson.JsonObject;

import it.mediaset.lab.widget.kit.internal.WidgetCallback;

import java.util.Map;

final class AutoValue_WidgetActionEvent extends WidgetActionEvent {
  public final String actionId;
  public final WidgetCallback callback;
  /**
   * Raw Map type, so callers see keys and values as untyped Objects.
   */
  public final Map parameters;
  public final JsonObject params;
  public final WidgetView widgetView;
  public final String widgetIdentifier;

  /**
   * Does no null checks, but equals and hashCode call methods on widgetView directly, so
   * widgetView must be non-null; the other five values may be null.
   */
  public AutoValue_WidgetActionEvent(
      WidgetView widgetView,
      String widgetIdentifier,
      String actionId,
      Map parameters,
      JsonObject params,
      WidgetCallback callback) {
    this.widgetView = widgetView;
    this.widgetIdentifier = widgetIdentifier;
    this.actionId = actionId;
    this.parameters = parameters;
    this.params = params;
    this.callback = callback;
  }

  @Override
  public final String actionId() {
    return this.actionId;
  }

  @Override
  public final WidgetCallback callback() {
    return this.callback;
  }

  @Override
  public final Map parameters() {
    return this.parameters;
  }

  @Override
  public final JsonObject params() {
    return this.params;
  }

  @Override
  public final String widgetIdentifier() {
    return this.widgetIdentifier;
  }

  @Override
  public final String toString() {
    return "WidgetActionEvent{widgetView=" + this.widgetView + ", widgetIdentifier=" + this.widgetIdentifier + ", actionId=" + this.actionId + ", parameters=" + this.parameters + ", params=" + this.params + ", callback=" + this.callback + "}";
  }

  @Override
  public final WidgetView widgetView() {
    return this.widgetView;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof WidgetActionEvent) {
      WidgetActionEvent that = (WidgetActionEvent) obj;
      // Every field after widgetView is compared null-safely: null matches only null. callback is
      // part of equality, so events with the same data match only if their callbacks' own equals
      // says so.
      return this.widgetView.equals(that.widgetView())
          && (this.widgetIdentifier == null ? that.widgetIdentifier() == null : this.widgetIdentifier.equals(that.widgetIdentifier()))
          && (this.actionId == null ? that.actionId() == null : this.actionId.equals(that.actionId()))
          && (this.parameters == null ? that.parameters() == null : this.parameters.equals(that.parameters()))
          && (this.params == null ? that.params() == null : this.params.equals(that.params()))
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step XORs one field's hash (0 for null) into the running value and multiplies by
    // 1000003, so field order affects the result; the last field is XORed without the multiply.
    int hashCode = (this.widgetView.hashCode() ^ 1000003) * 1000003;
    hashCode = (hashCode ^ (this.widgetIdentifier == null ? 0 : this.widgetIdentifier.hashCode())) * 1000003;
    hashCode = (hashCode ^ (this.actionId == null ? 0 : this.actionId.hashCode())) * 1000003;
    hashCode = (hashCode ^ (this.parameters == null ? 0 : this.parameters.hashCode())) * 1000003;
    hashCode = (hashCode ^ (this.params == null ? 0 : this.params.hashCode())) * 1000003;
    return hashCode ^ (this.callback == null ? 0 : this.callback.hashCode());
  }
}
