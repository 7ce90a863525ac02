package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.AnalyticsVideoAdData;

/**
 * What the FreeWheel video manager asks of the player: its position, the visitor id, and
 * notices of ad playback and ad requests.
 */
interface FWHandlingStateListener {
    int getCurrentPlayerPosition();

    /** Told when an ad starts (true) or ends (false). */
    void setAdPlaying(boolean adPlaying);

    /** Told the XML of the ad request just made, with the ad server, the profile and the site section. */
    void setAdRequest(String requestXml, String serverUrl, String profile, String siteSectionId);

    /** The custom visitor id for the ad request, or null/empty for none. */
    String getVisitorCustomId();

    /** Told an ad event (ad call, slot, impression, quartile, click...) with the ad data when known. */
    void trackEvent(String event, @Nullable AnalyticsVideoAdData analyticsVideoAdData, @Nullable String param);
}
