/*
 * Carries an error's code, message and metadata, copied from a mutable Builder whose fields all
 * default to null.
 */
package it.mediaset.lab.sdk.analytics;

import app.color.ValueHelpers;

public class AnalyticsError {
    public final String code;
    public final String message;
    public final String metadata;

    public AnalyticsError(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.metadata = builder.metadata;
    }

    @Override
    public final String toString() {
        // All three values print inside single quotes, so a missing one shows as 'null'.
        StringBuilder sb = new StringBuilder("AnalyticsError{code='");
        sb.append(this.code);
        sb.append("', message='");
        sb.append(this.message);
        sb.append("', metadata='");
        return ValueHelpers.appendTwoStrings(sb, this.metadata, "'}");
    }

    public static final class Builder {
        public String code = null;
        public String message = null;
        public String metadata = null;
    }
}
