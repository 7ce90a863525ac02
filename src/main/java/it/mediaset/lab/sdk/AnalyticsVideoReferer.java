/*
 * Groups a content item and a free-form recommender context into one referer. The private
 * constructor can only be reached through the nested Builder, and AnalyticsVideoEvent writes the
 * whole object under its REFERRER key.
 */
package it.mediaset.lab.sdk;

public class AnalyticsVideoReferer {

    private final AnalyticsVideoContentData content;
    /**
     * Declared as Object, so any type of context can be passed.
     */
    private final Object recommenderContext;

    private AnalyticsVideoReferer(Builder builder) {
        content = builder.content;
        recommenderContext = builder.recommenderContext;
    }


    public static final class Builder {

        private AnalyticsVideoContentData content;
        private Object recommenderContext;

        public Builder content(AnalyticsVideoContentData content) {
            this.content = content;
            return this;
        }

        public Builder recommenderContext(Object recommenderContext) {
            this.recommenderContext = recommenderContext;
            return this;
        }

        /**
         * Each call creates a new referer. Fields that were never set stay null.
         */
        public AnalyticsVideoReferer build() {
            return new AnalyticsVideoReferer(this);
        }
    }

}
