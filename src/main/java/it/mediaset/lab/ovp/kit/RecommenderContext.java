/*
 * Immutable holder of a track id and a UX reference string. The nested Builder collects both
 * values and passes itself to the constructor, which reads its fields once; any field never set on
 * the builder stays null.
 */
package it.mediaset.lab.ovp.kit;

/**
 * The context needed by the recommender to process the events.
 */
public class RecommenderContext {

    private final String trackId;
    private final String uxReference;

    /**
     * Public, so calling it with a builder does the same as calling build() on that builder.
     */
    public RecommenderContext(Builder builder) {
        this.trackId = builder.trackId;
        this.uxReference = builder.uxReference;
    }

    public String trackId() {
        return trackId;
    }

    public String uxReference() {
        return uxReference;
    }

    public static class Builder {
        private String trackId;
        private String uxReference;

        public Builder trackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public Builder uxReference(String uxReference) {
            this.uxReference = uxReference;
            return this;
        }

        public RecommenderContext build() {
            return new RecommenderContext(this);
        }
    }
}
