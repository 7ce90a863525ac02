/*
 * Collects everything one player analytics event needs into a single immutable value. Callers fill
 * the public fields of the nested Builder and pass it to the constructor, which copies them into
 * final fields. The one derived field is the referer play request, which is built only when a
 * play-request change came from a VODPlayRequest with a binge, next, end-of-VOD, previous or
 * replay reason. That referer carries the change's source as its uid, and the change event itself
 * is not kept. VideoAnalyticsTracker.trackEvent reads these fields to fill both the outgoing video
 * event and its content data.
 */
package it.mediaset.lab.player.kit.internal.analytics;

import it.mediaset.lab.player.kit.PlayRequest;
import it.mediaset.lab.player.kit.PlayRequestChangeEvent;
import it.mediaset.lab.player.kit.VODPlayRequest;
import it.mediaset.lab.sdk.analytics.AnalyticsReferer;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;

/**
 * Encapsulate the data which will be used to build both analytics request (AnalyticsVideoEvent)
 * and inner data (AnalyticsVideoContentData)
 */
public class AnalyticsEventWrapper {

    /**
     * Plain mutable holder with no validation: any field left unset reaches the wrapper as null,
     * or as 0 for episodeIndex.
     */
    public static final class Builder {
        public String eventName, contentTitle, sessionId;
        /** What caused the event (for example "userInteraction" or "ad"); sent as its reason. */
        public String action;
        public CurrentMediaInfo currentMediaInfo;
        public PlayRequest playRequest;
        public AnalyticsVideoAdData adData;
        public PlayerInfo playerInfo;
        /**
         * Read only by the wrapper constructor to derive refererRequest; a null value leaves
         * refererRequest null.
         */
        public PlayRequestChangeEvent changeEvent;
        public int episodeIndex;
        public Throwable error;
    }

    public AnalyticsEventWrapper(Builder builder) {
        this.eventName = builder.eventName;
        this.playRequest = builder.playRequest;
        this.adData = builder.adData;
        this.playerInfo = builder.playerInfo;
        this.currentMediaInfo = builder.currentMediaInfo;

        // Stays null unless the change qualifies below. For example, a NEXT change whose previous
        // request is a VODPlayRequest yields a referer with uid set to changeEvent.source, while
        // the same reason after a live request yields none.
        AnalyticsReferer.PlayRequest refererRequest = null;
        PlayRequestChangeEvent changeEvent = builder.changeEvent;
        if (changeEvent != null) {
            PlayRequestChangeEvent.Reason reason = changeEvent.reason;
            // Both conditions are required: the previous request must be a VODPlayRequest and the
            // reason must be one of the five listed, so any other reason such as a user-chosen
            // change leaves no referer.
            if( changeEvent.previousRequest instanceof VODPlayRequest && (
                    reason.equals(PlayRequestChangeEvent.Reason.BINGE) ||
                            reason.equals(PlayRequestChangeEvent.Reason.NEXT) ||
                            reason.equals(PlayRequestChangeEvent.Reason.END_VOD) ||
                            reason.equals(PlayRequestChangeEvent.Reason.PREVIOUS) ||
                            reason.equals(PlayRequestChangeEvent.Reason.REPLAY) )
            ) {
                AnalyticsReferer.PlayRequest.Builder refererBuilder = new AnalyticsReferer.PlayRequest.Builder();
                refererBuilder.uid = changeEvent.source;
                refererRequest = new AnalyticsReferer.PlayRequest( refererBuilder );
            }
        }
        this.refererRequest = refererRequest;

        this.contentTitle = builder.contentTitle;
        this.sessionId = builder.sessionId;
        this.episodeIndex = builder.episodeIndex;
        this.error = builder.error;
        this.action = builder.action;
    }

    public final String eventName;

    public final PlayRequest playRequest;
    public final AnalyticsVideoAdData adData;
    public final PlayerInfo playerInfo;
    public final String contentTitle, sessionId;
    public final int episodeIndex;

    public final CurrentMediaInfo currentMediaInfo;
    /**
     * Null whenever no qualifying change was supplied; the tracker copies it into the event
     * referer on both of its content paths.
     */
    public final AnalyticsReferer.PlayRequest refererRequest;
    public final Throwable error;
    public final String action;

}
