/*
 * Immutable implementation of WidgetSizeChangedEvent that records a WidgetView and its new width
 * and height. equals and hashCode include all three values, and a null width or height matches
 * only null.
 */
package it.mediaset.lab.widget.kit;

final class AutoValue_WidgetSizeChangedEvent extends WidgetSizeChangedEvent {
  /**
   * Boxed Floats, so a dimension can be absent (null).
   */
  public final Float height;
  public final Float width;
  public final WidgetView widgetView;

  /**
   * Does no null checks, but equals and hashCode call methods on widgetView directly, so
   * widgetView must be non-null.
   */
  public AutoValue_WidgetSizeChangedEvent(
      WidgetView widgetView,
      Float width,
      Float height) {
    this.widgetView = widgetView;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Float getHeight() {
    return this.height;
  }

  @Override
  public final Float getWidth() {
    return this.width;
  }

  @Override
  public final String toString() {
    return "WidgetSizeChangedEvent{widgetView=" + this.widgetView + ", width=" + this.width + ", height=" + this.height + "}";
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
    if (obj instanceof WidgetSizeChangedEvent) {
      WidgetSizeChangedEvent that = (WidgetSizeChangedEvent) obj;
      return this.widgetView.equals(that.widgetView())
          && (this.width == null ? that.getWidth() == null : this.width.equals(that.getWidth()))
          && (this.height == null ? that.getHeight() == null : this.height.equals(that.getHeight()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = (this.widgetView.hashCode() ^ 1000003) * 1000003;
    hashCode = (hashCode ^ (this.width == null ? 0 : this.width.hashCode())) * 1000003;
    return hashCode ^ (this.height == null ? 0 : this.height.hashCode());
  }
}
