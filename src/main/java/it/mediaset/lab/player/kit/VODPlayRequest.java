/*
 * A play request for on-demand content that adds contentId2, startPosition2, referrerContext and
 * playlistId to the shared PlayRequest fields. The Builder collects values in its fields and
 * setters, and build passes it to the constructor, which copies them. toBuilder works the other
 * way, so a request can be changed and rebuilt without losing fields.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.AdTargeting;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContext;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.ReferrerContext;

public class VODPlayRequest extends PlayRequest {

    public final String contentId2;

    public final Integer startPosition2;

    public final ReferrerContext referrerContext;

    public final String playlistId;

    public VODPlayRequest(final Builder builder) {
        // super copies the shared fields first, then the VOD-specific ones are read from the same
        // builder.
        super(builder);
        contentId2 = builder.contentId2;
        startPosition2 = builder.startPosition2;
        referrerContext = builder.referrerContext;
        playlistId = builder.playlistId;
    }

    /**
     * The VOD-specific fields and analytics context are copied here. The shared fields are copied
     * by copyTo, so a new field must be added in one of the two places.
     */
    @Override
    public final PlayRequest.Builder toBuilder() {
        final Builder builder = new Builder();
        builder.contentId2 = contentId2;
        builder.startPosition2 = startPosition2;
        builder.referrerContext = referrerContext;
        builder.playlistId = playlistId;
        builder.analyticsContext = analyticsContext;
        return (Builder) copyTo(builder);
    }

    public static class Builder extends PlayRequest.Builder<Builder> {

        public String contentId2;

        public Integer startPosition2;

        public ReferrerContext referrerContext;

        public String playlistId;

        /**
         * The after* hooks do nothing here and return the builder unchanged, so chains through
         * them keep working.
         */
        @Override
        public final PlayRequest.Builder afterAdTargeting() {
            return this;
        }

        @Override
        public final PlayRequest.Builder autoPlay(final boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        @Override
        public final PlayRequest.Builder mediaContext(final MediaContext mediaContext) {
            this.mediaContext = mediaContext;
            return this;
        }

        @Override
        public final PlayRequest.Builder subtitle(final String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Unlike the other setters it returns void, so it cannot be used inside a fluent chain.
         */
        public final void setAnalyticsContext(final MediaAnalyticsContext analyticsContext) {
            this.analyticsContext = analyticsContext;
        }

        @Override
        public final PlayRequest.Builder adTargeting(final AdTargeting adTargeting) {
            this.adTargeting = adTargeting;
            return this;
        }

        @Override
        public final PlayRequest.Builder adEngine(final String adEngine) {
            this.adEngine = adEngine;
            return this;
        }

        @Override
        public final PlayRequest.Builder afterAutoPlay() {
            return this;
        }

        @Override
        public final PlayRequest.Builder afterStartPosition() {
            return this;
        }

        @Override
        public final PlayRequest.Builder afterPlaybackInfo() {
            return this;
        }

        @Override
        public final PlayRequest.Builder afterSubtitle() {
            return this;
        }

        /**
         * Always returns a VODPlayRequest, so callers may cast the PlayRequest result.
         */
        @Override
        public final PlayRequest build() {
            return new VODPlayRequest(this);
        }
    }
}
