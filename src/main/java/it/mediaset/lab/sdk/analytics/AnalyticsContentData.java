/*
 * Declares the getters every analytics content description must offer. Alongside them sit a
 * source-only Type marker and an empty self-typed Builder base that subclass builders extend.
 */
package it.mediaset.lab.sdk.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AnalyticsContentData {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public abstract String getChannelName();

    public abstract String getContentId();

    public abstract String getMediaId();

    public abstract Integer getPlayhead();

    public abstract String getType();

    public abstract String getUrl();

    public static abstract class Builder<T extends Builder<T>> {
    }
}
