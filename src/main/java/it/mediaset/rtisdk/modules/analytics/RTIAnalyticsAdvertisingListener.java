/*
 * Receives the outcome of an advertising id lookup: the ad info on success, or an error signal.
 */
package it.mediaset.rtisdk.modules.analytics;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising.RTIAdvertisingIdClient;

public interface RTIAnalyticsAdvertisingListener {

    void onErrorAdvertisingId();

    void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo ai);
}
