/*
 * Wraps a play request, which itself wraps a uid; each object is built by copying from its own
 * builder, whose field defaults to null.
 */
package it.mediaset.lab.sdk.analytics;

public class AnalyticsReferer {
    public final PlayRequest playRequest;

    public static final class Builder {
        public PlayRequest playRequest = null;
    }

    public static class PlayRequest {
        public final String uid;

        public static final class Builder {
            public String uid = null;
        }

        public PlayRequest(Builder builder) {
            this.uid = builder.uid;
        }
    }

    public AnalyticsReferer(Builder builder) {
        this.playRequest = builder.playRequest;
    }
}
