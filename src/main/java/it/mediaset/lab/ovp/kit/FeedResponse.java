/*
 * Holds the result of a feed call: the originating FeedRequest, page metadata, a typed body, a
 * message and the raw Retrofit response. Metadata carries the paging numbers, and its builder
 * exposes only a total-results setter and build().
 */
package it.mediaset.lab.ovp.kit;

import com.google.auto.value.AutoValue;

import retrofit2.Response;

@AutoValue
public abstract class FeedResponse<T> {
    public abstract FeedRequest getRequest();

    public abstract Metadata getMetadata();

    public abstract T getBody();

    public abstract String getMessage();

    public abstract Response getResponse();

    /**
     * Shorthand that returns the same value as getBody().
     */
    public T data() {
        return getBody();
    }

    @AutoValue
    public abstract static class Metadata {
        public abstract String getName();

        public abstract String getDescription();

        public abstract String getLocale();

        public abstract int getStartIndex();

        public abstract int getEntryCount();

        public abstract int getItemsPerPage();

        /**
         * Boxed, like the nullable totalResults of MpxFeedRawResponse, while the other counts are
         * primitives.
         */
        public abstract Integer getTotalResults();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setTotalResults(Integer value);

            public abstract Metadata build();
        }
    }
}
