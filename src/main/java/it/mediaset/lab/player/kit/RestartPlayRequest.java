/*
 * Live play request that adds a restart stream id and a restart offset to the fields of
 * BaseLivePlayRequest. Both builder entry points create this type, and toBuilder copies an
 * instance back into a builder.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive;

public class RestartPlayRequest extends BaseLivePlayRequest {

    public final String restartStreamId;
    /**
     * Boxed, so null when no offset was set.
     */
    public final Integer restartOffset;

    public RestartPlayRequest(Builder builder) {
        super(builder);
        this.restartStreamId = builder.restartStreamId;
        this.restartOffset = builder.restartOffset;
    }

    /**
     * Fills the restart and live fields, then copyTo adds the rest. The cast throws
     * ClassCastException if analyticsContext is not a MediaAnalyticsContextLive.
     */
    @Override
    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.restartStreamId = restartStreamId;
        builder.restartOffset = restartOffset;
        builder.liveId = liveId;
        builder.liveFeedInfo = liveFeedInfo;
        builder.analyticsContext = (MediaAnalyticsContextLive) analyticsContext;
        return (Builder) copyTo(builder);
    }

    public static class Builder extends BaseLivePlayRequest.Builder<Builder> {
        public String restartStreamId;
        public Integer restartOffset;

        /**
         * Returns a RestartPlayRequest typed as PlayRequest, just as buildLive returns it typed as
         * BaseLivePlayRequest.
         */
        @Override
        public final PlayRequest build() {
            return new RestartPlayRequest(this);
        }

        @Override
        public final BaseLivePlayRequest buildLive() {
            return new RestartPlayRequest(this);
        }
    }
}
