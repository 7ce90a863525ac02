/*
 * Immutable implementation of WidgetShowEvent that pairs a WidgetView with an event-type string,
 * which getEventName() returns.
 */
package it.mediaset.lab.widget.kit;

final class AutoValue_WidgetShowEvent extends WidgetShowEvent {
  public final String eventType;
  public final WidgetView widgetView;

  public AutoValue_WidgetShowEvent(
      WidgetView widgetView,
      String eventType) {
    // widgetView is rejected with NullPointerException at construction, while eventType is stored
    // even when null.
    if (widgetView != null) {
      this.widgetView = widgetView;
      this.eventType = eventType;
      return;
    }
    throw new NullPointerException("Null widgetView");
  }

  @Override
  public final String getEventName() {
    return this.eventType;
  }

  @Override
  public final String toString() {
    return "WidgetShowEvent{widgetView=" + this.widgetView + ", eventType=" + this.eventType + "}";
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
    if (obj instanceof WidgetShowEvent) {
      WidgetShowEvent widgetShowEvent = (WidgetShowEvent) obj;
      // equals and hashCode call methods on eventType directly, so they need a non-null eventType.
      if (this.widgetView.equals(widgetShowEvent.widgetView()) && this.eventType.equals(widgetShowEvent.getEventName())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return ((this.widgetView.hashCode() ^ 1000003) * 1000003) ^ this.eventType.hashCode();
  }
}
