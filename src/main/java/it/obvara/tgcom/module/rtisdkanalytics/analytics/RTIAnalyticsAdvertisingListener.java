/*
 * Receives the outcome of an advertising-ID lookup: the AdInfo result, or a bare error signal.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising.RTIAdvertisingIdClient;

public interface RTIAnalyticsAdvertisingListener
{
    void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo adInfo);

    void onErrorAdvertisingId();

}
