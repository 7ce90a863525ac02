package it.obvara.tgcom.module.rtisdkanalytics.analytics;

/**
 * Callbacks from NewConfiguraion; the string constants are the values passed to onProviderConfig.
 */
public interface OnNewConfiguration
{
    String SHINYSTAT = "shinystat";
    String CALDALIN = "caldalin";
    String BLUEKAI = "bluekai";
    String COMSCORE = "comscore";
    String NIELSEN = "nielsen";
    String ALL = "all";

    /**
     * Called when the configuration's editore, piattaforma, aggregato or brand differs from the
     * current ones.
     */
    void onPriorityConfig();

    //quando la configurazione contiene rti.analytics.events.blacklist, rti.analytics.videoEnabled, rti.analytics.videoGroup o rti.analytics.videoSubGroup
    void onRTIAnalyticsKey();

    //quando la configurazione contiene chiavi relative al provider passato come parametro
    void onProviderConfig(String provider);
}
