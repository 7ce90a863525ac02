/*
 * Player event hit: the action string becomes its title, and the media type, content id and
 * tracking id become its data map.
 */
package it.mediaset.lab.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * A tracking action of the player (e.g. "fullscreen", "restart_seek") on a content.
 */
public class PlayerAction implements AnalyticsHit {

    public final String action;
    public final String mediaType;
    public final String contentId;
    public final String trackingId;

    public PlayerAction(String action, String mediaType, String contentId, String trackingId) {
        this.action = action;
        this.mediaType = mediaType;
        this.contentId = contentId;
        this.trackingId = trackingId;
    }

    @Override
    public AnalyticsHitType analyticsHitType() {
        return AnalyticsHitType.EVENT;
    }

    @Override
    public String analyticsTitle() {
        // Null when the hit was constructed with null, since the constructor checks nothing.
        return action;
    }

    @Override
    public Map<String, ?> analyticsData() {
        // Builds a new map on each call that always holds all three keys. A null id is stored as a
        // null value rather than left out, because HashMap accepts null values.
        Map<String, String> data = new HashMap<>();
        data.put("mediaType", mediaType);
        data.put("contentId", contentId);
        data.put("trackingId", trackingId);
        return data;
    }

    @Override
    public String toString() {
        return "PlayerAction{action='" + action + "', mediaType='" + mediaType + "', contentId='" + contentId
                + "', trackingId='" + trackingId + "'}";
    }
}
