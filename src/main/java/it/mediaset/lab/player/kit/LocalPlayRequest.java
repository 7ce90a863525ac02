/*
 * Play request for local content that adds a content type. PlayRequest's constructor exempts this
 * class from needing ad targeting, and because it is not VOD it needs no media or analytics
 * context either.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.AdTargeting;
import it.mediaset.lab.sdk.internal.MediaContext;

/**
 * Represents a request to play local contents
 */
public class LocalPlayRequest extends PlayRequest {

    public final String contentType;

    public LocalPlayRequest(Builder builder) {
        super(builder);
        this.contentType = builder.contentType;
    }

    @Override
    public final PlayRequest.Builder toBuilder() {
        Builder builder = new Builder();
        // The content type is copied from this request's contentType.
        builder.contentType = this.contentType;
        // Every step copyTo calls is overridden in this Builder to return this, so the chain ends
        // on the same builder and the cast holds; copyTo does not copy analyticsContext, so the
        // new builder starts without one.
        return (Builder) copyTo(builder);
    }

    /**
     * Builder object for {@link LocalPlayRequest}
     */
    public static class Builder extends PlayRequest.Builder<Builder> {

        public String contentType;

        /**
         * The after* steps are hooks in copyTo's sequence; for local requests each one simply
         * returns this builder.
         */
        @Override
        public final PlayRequest.Builder afterAdTargeting() {
            return this;
        }

        @Override
        public final PlayRequest.Builder adEngine(String adEngine) {
            this.adEngine = adEngine;
            return this;
        }

        @Override
        public final PlayRequest.Builder adTargeting(AdTargeting adTargeting) {
            this.adTargeting = adTargeting;
            return this;
        }

        @Override
        public final PlayRequest build() {
            return new LocalPlayRequest(this);
        }

        @Override
        public final PlayRequest.Builder afterSubtitle() {
            return this;
        }

        @Override
        public final PlayRequest.Builder afterPlaybackInfo() {
            return this;
        }

        /**
         * copyTo passes the request's autoPlay here, and the PlayRequest constructor never leaves
         * that null (null becomes true), so unboxing into this boolean parameter does not throw
         * for a built request.
         */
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
        public final PlayRequest.Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public final PlayRequest.Builder afterStartPosition() {
            return this;
        }

        @Override
        public final PlayRequest.Builder afterAutoPlay() {
            return this;
        }
    }
}
