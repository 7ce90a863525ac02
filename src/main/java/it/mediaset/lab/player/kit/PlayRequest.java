package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.AdTargeting;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContext;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents a request to play some content; sub classes contain the information required about
 * the contents to play.
 *
 * @see VODPlayRequest
 * @see LivePlayRequest
 */
public abstract class PlayRequest {

    /**
     * Represents the possible ad engines to use when fetching ad data
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdEngine {}

    public final AdTargeting adTargeting;
    public final String contentId;
    public final Long startPosition;
    public final RTILabPlaybackInfo playbackInfo;
    public final String subtitle;
    public final Boolean autoPlay;
    public final MediaContext mediaContext;
    public final String adEngine;
    public final MediaAnalyticsContext analyticsContext;

    public PlayRequest(Builder builder) {
        // A null autoPlay defaults to true.
        this.autoPlay = builder.autoPlay != null ? builder.autoPlay : true;
        // adTargeting is required for every kind except LocalPlayRequest.
        if(!(this instanceof LocalPlayRequest) && builder.adTargeting == null) {
            throw new NullPointerException("Mandatory field missing: adTargeting");
        }
        this.adTargeting = builder.adTargeting;
        this.contentId = builder.contentId;
        this.startPosition = builder.startPosition;
        this.playbackInfo = builder.playbackInfo;
        this.subtitle = builder.subtitle;
        // VOD requests also require mediaContext and analyticsContext. isVod is called during
        // construction, so an override sees the subclass fields still unset.
        if((this instanceof VODPlayRequest) && builder.mediaContext == null) {
            throw new NullPointerException("Mandatory field missing: mediaContext");
        }
        if(isVod() && builder.analyticsContext == null) {
            throw new NullPointerException("Mandatory field missing: mediaAnalyticsContext");
        }
        this.analyticsContext = builder.analyticsContext;
        this.mediaContext = builder.mediaContext;
        this.adEngine = builder.adEngine;
    }

    /**
     * Returns whether the content is vod or not.
     *
     * @return true if the content is vod; false otherwise.
     */
    public boolean isVod() {
        return this instanceof VODPlayRequest;
    }

    /**
     * Convert this <code>PlayRequest</code> to a builder which can then be used to alter its parameters.
     */
    public abstract PlayRequest.Builder toBuilder();

    /**
     * The steps run in a fixed order, each after() hook coming after its field. Subclasses can
     * hook between steps, but analyticsContext is never copied here.
     */
    public final Builder copyTo(Builder builder) {
        Builder copy = builder
                .adTargeting(adTargeting)
                .afterAdTargeting()
                .autoPlay(autoPlay)
                .afterAutoPlay();
        copy.contentId = contentId;
        copy.startPosition = startPosition;
        Builder positioned = copy.afterStartPosition();
        positioned.playbackInfo = playbackInfo;
        return positioned
                .afterPlaybackInfo()
                .subtitle(subtitle)
                .afterSubtitle()
                .mediaContext(mediaContext)
                .adEngine(adEngine);
    }

    /**
     * Base builder object for {@link PlayRequest}
     */
    public static abstract class Builder<T extends Builder<T>> {

        public Boolean autoPlay;
        public AdTargeting adTargeting;
        public MediaAnalyticsContext analyticsContext;
        public RTILabPlaybackInfo playbackInfo;
        public String subtitle;
        public MediaContext mediaContext;
        public String contentId;
        public Long startPosition;
        public String adEngine;

        /**
         * Copy step following the ad targeting; returns this builder.
         */
        public Builder afterAdTargeting() {
            return this;
        }

        public Builder adEngine(String adEngine) {
            this.adEngine = adEngine;
            return this;
        }

        /**
         * Sets the adTargeting
         *
         * @param adTargeting The adTargeting
         * @return This builder instance
         */
        public Builder adTargeting(AdTargeting adTargeting) {
            this.adTargeting = adTargeting;
            return this;
        }

        /**
         * Copy step following the subtitle; returns this builder.
         */
        public Builder afterSubtitle() {
            return this;
        }

        /**
         * Copy step following the playback info; returns this builder.
         */
        public Builder afterPlaybackInfo() {
            return this;
        }

        /**
         * Sets the auto play
         *
         * @param autoPlay The auto play
         * @return This builder instance
         */
        public Builder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * Sets the mediaContext
         *
         * @param mediaContext The mediaContext
         * @return This builder instance
         */
        public Builder mediaContext(MediaContext mediaContext) {
            this.mediaContext = mediaContext;
            return this;
        }

        /**
         * Sets the subtitle
         *
         * @param subtitle The subtitle
         * @return This builder instance
         */
        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Copy step following the start position; returns this builder.
         */
        public Builder afterStartPosition() {
            return this;
        }

        /**
         * Copy step following the auto play; returns this builder.
         */
        public Builder afterAutoPlay() {
            return this;
        }

        /**
         * Builds the request
         *
         * @return the request
         */
        public abstract PlayRequest build();
    }
}
