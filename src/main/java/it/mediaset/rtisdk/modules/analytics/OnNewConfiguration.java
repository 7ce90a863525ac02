/*
 * Callback contract for NewConfiguraion; the constants are the only values it passes to
 * onProviderConfig.
 */
package it.mediaset.rtisdk.modules.analytics;

public interface OnNewConfiguration {

    String ALL = "all";
    String SHINYSTAT = "shinystat";
    String CALDALIN = "caldalin";
    String BLUEKAI = "bluekai";
    String NIELSEN = "nielsen";
    String COMSCORE = "comscore";

    void onPriorityConfig();

    void onRTIAnalyticsKey();

    void onProviderConfig(String config);
}
