package it.mediaset.lab.sdk.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holder for the source-only Type marker.
 */
public interface AnalyticsTrackActionI {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
