/*
 * Mutable holder for the data given to a widget. The style, entry map and context map are set at
 * construction, and SDK info is added later through setSdkInfo.
 */
package it.mediaset.lab.widget.kit;

import it.mediaset.lab.widget.kit.internal.WidgetStyle;

import java.util.Map;

public class WidgetData {
  private Map<String, Object> context;
  private Map<String, Object> entry;
  /**
   * Not set by the constructor, so getSdkInfo returns null until setSdkInfo is called.
   */
  private Map<String, Object> sdkInfo;
  private WidgetStyle widgetStyle;

  public WidgetData(WidgetStyle widgetStyle, Map<String, Object> entry, Map<String, Object> context) {
    this.widgetStyle = widgetStyle;
    this.entry = entry;
    this.context = context;
  }

  public Map<String, Object> getContext() {
    return this.context;
  }

  public Map<String, Object> getEntry() {
    return this.entry;
  }

  public Map<String, Object> getSdkInfo() {
    return this.sdkInfo;
  }

  public WidgetStyle getWidgetStyle() {
    return this.widgetStyle;
  }

  public void setSdkInfo(Map<String, Object> sdkInfo) {
    this.sdkInfo = sdkInfo;
  }
}
