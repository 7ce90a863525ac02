/*
 * Base for live play requests. It adds a live feed info object and a live id to PlayRequest, and
 * fixes isVod() to false. Its generic Builder collects the shared settings, turns each after-hook
 * into a no-op, and routes build() to buildLive(), which each concrete live request supplies. The
 * constructor copies the builder's two live fields after the superclass constructor has run.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.AdTargeting;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive;
import it.mediaset.lab.sdk.internal.MediaContext;

public abstract class BaseLivePlayRequest extends PlayRequest {
    public final LiveFeedInfo liveFeedInfo;
    public final String liveId;

    /**
     * Fields are read from the builder once, so later assignments to the builder do not affect
     * this request.
     */
    public BaseLivePlayRequest(Builder self) {
        super(self);

        liveFeedInfo = self.liveFeedInfo;
        liveId = self.liveId;
    }

    @Override
    public final boolean isVod() {
        return false;
    }

    @Override
    public abstract Builder toBuilder();

    /**
     * T is the concrete builder's own type, which lets callSign() return it for chaining. The
     * setters overridden below return PlayRequest.Builder instead, so in a chain callSign() must
     * come before them, or the result must be cast back.
     */
    public static abstract class Builder<T extends BaseLivePlayRequest.Builder<T>> extends PlayRequest.Builder<T> {
        public LiveFeedInfo liveFeedInfo;
        public String liveId;

        /**
         * Returns this builder unchanged, as do the other after-hooks of this builder.
         */
        @Override
        public final PlayRequest.Builder afterAdTargeting() {
            return this;
        }

        /**
         * Accepts only the live analytics context type and stores it in the inherited
         * analyticsContext field. Unlike the other setters it returns nothing, so it cannot be
         * chained.
         */
        public final void setAnalyticsContext(MediaAnalyticsContextLive analyticsContext) {
            this.analyticsContext = analyticsContext;
        }

        @Override
        public PlayRequest build() {
            return buildLive();
        }

        public abstract BaseLivePlayRequest buildLive();

        /** The live channel to play, by its call sign: the request's liveId. */
        @SuppressWarnings("unchecked")
        public final T callSign(String callSign) {
            this.liveId = callSign;
            // The unchecked cast holds because T is bound to this builder's own subtype.
            return (T) this;
        }

        @Override
        public final PlayRequest.Builder adEngine(String adEngine) {
            this.adEngine = adEngine;
            return this;
        }

        @Override
        public final PlayRequest.Builder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        @Override
        public final PlayRequest.Builder mediaContext(MediaContext mediaContext) {
            this.mediaContext = mediaContext;
            return this;
        }

        @Override
        public final PlayRequest.Builder adTargeting(AdTargeting adTargeting) {
            this.adTargeting = adTargeting;
            return this;
        }

        @Override
        public final PlayRequest.Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        // Does nothing for live requests; returns this builder unchanged.
        @Override
        public final PlayRequest.Builder afterAutoPlay() {
            return this;
        }

        // Does nothing for live requests; returns this builder unchanged.
        @Override
        public final PlayRequest.Builder afterStartPosition() {
            return this;
        }

        // Does nothing for live requests; returns this builder unchanged.
        @Override
        public final PlayRequest.Builder afterPlaybackInfo() {
            return this;
        }

        // Does nothing for live requests; returns this builder unchanged.
        @Override
        public final PlayRequest.Builder afterSubtitle() {
            return this;
        }
    }
}
