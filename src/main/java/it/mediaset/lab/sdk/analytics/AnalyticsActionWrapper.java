/*
 * Holds four strings that describe a player action. They are set through a fluent Builder and
 * fixed once build runs.
 */
package it.mediaset.lab.sdk.analytics;

/**
 * A player action to track (its name, and the content, tracking id and media type it concerns).
 */
public final class AnalyticsActionWrapper {

    private final String action;
    private final String contentId;
    private final String trackingId;
    private final String mediaType;

    /**
     * Copies the builder's values at construction, so later builder calls change neither this
     * object nor any built earlier; fields left unset stay null.
     */
    private AnalyticsActionWrapper(Builder builder) {
        this.action = builder.action;
        this.contentId = builder.contentId;
        this.trackingId = builder.trackingId;
        this.mediaType = builder.mediaType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String action() {
        return action;
    }

    public String contentId() {
        return contentId;
    }

    public String trackingId() {
        return trackingId;
    }

    public String mediaType() {
        return mediaType;
    }

    /**
     * Each setter returns the builder for chaining. build can run any number of times, each time
     * giving a new object with the values current at that moment.
     */
    public static final class Builder {
        private String action;
        private String contentId;
        private String trackingId;
        private String mediaType;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder contentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder trackingId(String trackingId) {
            this.trackingId = trackingId;
            return this;
        }

        public Builder mediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public AnalyticsActionWrapper build() {
            return new AnalyticsActionWrapper(this);
        }
    }
}
