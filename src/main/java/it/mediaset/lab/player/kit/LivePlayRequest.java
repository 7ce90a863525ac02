/*
 * Live play request that adds DVR and ads flags to the base live request; it is built from its
 * Builder, and toBuilder turns it back into one for editing.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive;

/**
 * Represents a request to play contents from a live channel.
 */
public class LivePlayRequest extends BaseLivePlayRequest {

    // Whether DVR should be activated
    public final boolean dvrEnabled;
    // Whether ads should be enabled
    public final boolean adsEnabled;

    public LivePlayRequest(Builder builder) {
        super(builder);
        this.dvrEnabled = builder.dvrEnabled;
        this.adsEnabled = builder.adsEnabled;
    }

    @Override
    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.dvrEnabled = dvrEnabled;
        builder.adsEnabled = adsEnabled;
        builder.liveFeedInfo = liveFeedInfo;
        builder.liveId = liveId;
        // copyTo does not carry analyticsContext, so it is set here; the cast needs a non-null
        // context to be a MediaAnalyticsContextLive and throws ClassCastException otherwise.
        builder.analyticsContext = (MediaAnalyticsContextLive) analyticsContext;
        return (Builder) (BaseLivePlayRequest.Builder) copyTo(builder);
    }

    /**
     * Builder object for {@link LivePlayRequest}
     */
    public static class Builder extends BaseLivePlayRequest.Builder<Builder> {

        public boolean dvrEnabled;
        public boolean adsEnabled;

        @Override
        public final PlayRequest build() {
            return new LivePlayRequest(this);
        }

        /**
         * Both build methods create the same LivePlayRequest; this one returns it as the base live
         * type.
         */
        @Override
        public final BaseLivePlayRequest buildLive() {
            return new LivePlayRequest(this);
        }
    }
}
