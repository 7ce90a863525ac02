package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;

import java.util.Map;

/**
 * Adds the Audiweb event and playhead reporting to the general provider contract.
 */
public interface ProviderAudiweb extends Provider {
    /**
     * Send analytics event for audiweb
     *
     * @param eventType event type
     * @param data      event parameters
     */
    void sendAudiwebEvent(RTIAnalytics.EventType eventType, Map<String, String> data);

    /**
     * @param playheadPosition playhead current position
     * @param videoType         video type played
     */
    void eventPlayheadPosition(long playheadPosition, RTIAnalytics.VideoTypePlayed videoType);
}
