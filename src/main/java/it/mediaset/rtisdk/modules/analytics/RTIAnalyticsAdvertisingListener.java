package it.mediaset.rtisdk.modules.analytics;

import it.mediaset.rtisdk.modules.analytics.advertising.RTIAdvertisingIdClient;

/**
 * Reports whether the advertising id could be obtained.
 */
public interface RTIAnalyticsAdvertisingListener {

    void onErrorAdvertisingId();

    void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo ai);
}
