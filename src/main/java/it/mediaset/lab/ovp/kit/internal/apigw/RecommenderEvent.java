/*
 * Immutable body for the recommender event POST, carrying eventType, contentId, trackId and
 * uxReference as public final fields with no null checks.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

public class RecommenderEvent {
    public final String eventType;
    public final String contentId;
    public final String trackId;
    public final String uxReference;

    public RecommenderEvent(String eventType, String contentId, String trackId, String uxReference) {
        this.eventType = eventType;
        this.contentId = contentId;
        this.trackId = trackId;
        this.uxReference = uxReference;
    }
}
